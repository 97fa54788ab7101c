/*
 * Groups two nested contracts: a gift list view exposing show(), and a presenter with no methods.
 */
package eagle.xiaoxing.expert.salonroom.giftlist;

import android.support.annotation.Keep;

@Keep
public interface IRoomGiftListContract {
    @Keep
    public interface IRoomGiftListView {
        void show();
    }

    @Keep
    public interface IRoomGiftListPresenter {
    }

}
