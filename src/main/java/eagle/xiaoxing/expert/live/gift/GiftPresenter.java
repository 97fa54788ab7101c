/*
 * Connects a gift panel view to its data. loadGifts pulls the catalogue through GiftCache and
 * keeps it so getGift can look items up by position. loadBalance refreshes the user's money from
 * the server, stores it in the app-wide user data and shows it formatted.
 */
package eagle.xiaoxing.expert.live.gift;

import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.user.AccountInfo;
import eagle.xiaoxing.expert.live.model.Gift;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.ListUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GiftPresenter {

    /**
     * Null until the first successful loadGifts; it is the same list object that GiftCache holds.
     */
    private List<Gift> gifts;
    private GiftView view;

    public interface GiftView {
        void showBalance(String balance);
        void showGifts(List<Gift> gifts);
        void onGiftsError();
    }

    public GiftPresenter(GiftView view){
        this.view = view;
    }

    /**
     * index is a position in the list most recently delivered to showGifts.
     */
    public Gift getGift(int index) {
        return ListUtils.getOrNull(gifts, index);
    }

    public void loadGifts() {
        GiftCache.getInstance().loadGifts(new GiftCache.GiftListCallback() {
            @Override
            public void onGiftsLoaded(List<Gift> giftList) {
                gifts = giftList;
                if (view != null) {
                    view.showGifts(giftList);
                }
            }

            @Override
            public void onGiftsError(String errorMessage) {
                if (view != null) {
                    view.onGiftsError();
                }
            }

        });
    }

    public void loadBalance(){
        ApiClient.getService().getUserHome().enqueue(new MzRequestCallback<AccountInfo>() {
            @Override
            public void onDataReceived(AccountInfo data) {
                // State and money are copied into the shared user data whether or not a view is
                // attached, and are saved at the end.
                AppUserData user = MzApplication.getUserData();
                user.setState(data.getState());
                user.setMoney(data.getMoney());
                if (view != null) {
                    float balance = data.getMoney();
                    // The pattern "0.0" gives one decimal and a leading zero: 12.34 becomes
                    // "12.3", 0.5 becomes "0.5", and 0 becomes "0.0".
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    String p = decimalFormat.format(balance);
                    view.showBalance(p);
                }
                // Saving runs after the view update, so the shown balance and the saved one come
                // from the same response.
                MzApplication.saveUserData();
            }

            @Override
            public void onLoginExpired() {

            }
        });
    }
}
