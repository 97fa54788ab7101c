/*
 * Contract for a presenter that loads a gift ranking into its view.
 */
package eagle.xiaoxing.expert.giftrank.contract;

import eagle.xiaoxing.expert.base.Presenter;

public interface GiftRankPresenter extends Presenter<GiftRankView> {
    void loadRankList();
}
