/*
 * Callbacks a view implements to receive gift-ranking results: an error text, the ranked user
 * list, and the current user's own standing, with all values except the on-list flag passed as
 * ready-made strings.
 */
package eagle.xiaoxing.expert.giftrank.contract;

import eagle.xiaoxing.expert.salonroom.giftranklist.data.SalonRoomGiftRankListUser;

import java.util.List;

public interface GiftRankView {
    void showError(String errorMessage);

    void showRankList(List<SalonRoomGiftRankListUser> rankList);

    void showMyRank(String rankTotalHotValue,
                    String rankMyIndex,
                    String rankMyAvatar,
                    String rankMyName,
                    boolean rankAmIOnList,
                    String rankMyHotValue);
}
