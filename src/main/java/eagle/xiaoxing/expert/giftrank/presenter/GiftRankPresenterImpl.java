/*
 * Fetches the gift ranking of one salon room and pushes it into an attached view. The constructor
 * fixes the room id, and attachView must run before a response arrives for anything to be shown.
 * destroy detaches the view, so late responses are dropped. A successful response is cached in
 * rankData, which updateUserList and updateMyself then read to render the list and the current
 * user's entry.
 */
package eagle.xiaoxing.expert.giftrank.presenter;

import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.giftrank.contract.GiftRankPresenter;
import eagle.xiaoxing.expert.giftrank.contract.GiftRankView;
import eagle.xiaoxing.expert.salonroom.giftranklist.data.SalonRoomGiftRankListData;
import eagle.xiaoxing.expert.salonroom.giftranklist.data.SalonRoomGiftRankListUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class GiftRankPresenterImpl implements GiftRankPresenter {

    /**
     * Null until attachView and again after destroy; each network callback checks it before
     * touching the view.
     */
    private GiftRankView view;
    private String salonRoomId;

    /**
     * Latest response; both update helpers assume it is non-null.
     */
    private SalonRoomGiftRankListData rankData;

    public GiftRankPresenterImpl(String salonRoomId) {
        this.salonRoomId = salonRoomId;
    }

    @Override
    public void attachView(GiftRankView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    @Override
    public void loadRankList() {
        ApiClient.getService().getSalonRank(salonRoomId, 0)
                .enqueue(new MzRequestCallback<SalonRoomGiftRankListData>() {
                    @Override
                    public void onSuccess(Call<MzRespsonse> call, SalonRoomGiftRankListData data) {
                        super.onSuccess(call, data);
                        // Stored before the view check, so the data is kept even when no view is
                        // attached.
                        rankData = data;
                        if (view == null) return;

                        if (rankData == null) {
                            view.showError("请求数据为空");
                        } else {
                            // append is false here, so the list is shown as received rather than
                            // merged.
                            updateUserList(false, rankData.users);
                            updateMyself();
                        }
                    }

                    @Override
                    public void onError(Call<MzRespsonse> call, MzRequestCallback.RequestException exception) {
                        super.onError(call, exception);
                        if (view != null) {
                            view.showError(exception.getLocalizedMessage());
                        }
                    }
                });
    }

    private void updateUserList(boolean append, List<SalonRoomGiftRankListUser> userList) {
        // With append, the new page is joined after the existing users in a fresh list; a null
        // userList skips merging and just re-shows the current list.
        if (append && userList != null) {
            List<SalonRoomGiftRankListUser> newList = new ArrayList<>();
            if (rankData.users != null) newList.addAll(rankData.users);
            newList.addAll(userList);
            rankData.users = newList;
        }

        if (rankData.users != null) {
            view.showRankList(rankData.users);
        }
    }

    private void updateMyself() {
        if (rankData.myself != null) {
            // Formats with one decimal under Locale.CHINA, so 1234.56 becomes "1234.6" with a dot
            // separator.
            String rankTotalHotValue = String.format(Locale.CHINA, "%.1f", rankData.hot);
            String rankMyIndex;
            boolean rankAmIOnList;
            // A rank of 0 or below means not listed: rank 5 shows "5" with the flag true, and rank
            // 0 shows "-" with it false.
            if (rankData.myself.rank > 0) {
                rankAmIOnList = true;
                rankMyIndex = String.valueOf(rankData.myself.rank);
            } else {
                rankAmIOnList = false;
                rankMyIndex = "-";
            }

            String rankMyHotValue = String.format(Locale.CHINA, "%.1f", rankData.myself.hot);

            view.showMyRank(rankTotalHotValue,
                    rankMyIndex,
                    rankData.myself.avatar,
                    rankData.myself.name,
                    rankAmIOnList,
                    rankMyHotValue);
        }
    }
}
