/*
 * Sends one gift to a room through the API, shows a toast on the outcome and notifies an optional
 * listener on success. Some failures are retried after a delay.
 */
package eagle.xiaoxing.expert.live.gift;

import android.text.TextUtils;

import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

import retrofit2.Call;

public class GiftSender {

    public interface SendListener {
        void onGiftSent();
    }

    SendListener listener;
    /**
     * Shared across calls on this sender and reset to 0 only by a successful send.
     */
    int retryCount = 0;

    public void sendGift(int pk, String rid) {
        ApiClient.getApiRequester().sendLiveGift(pk, rid).enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                retryCount = 0;
                DialogUtils.showToast("礼物已送出");
                if (listener != null) {
                    listener.onGiftSent();
                }
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                // Exception failures are never retried, and only a message equal to
                // "NoMoreBalance" gets the low-balance toast. Throwables that are not Exceptions
                // are retried after 3000 ms: counts 1 to 3 schedule a new send, and the fourth
                // such failure stops.
                if (t instanceof Exception) {
                    Exception e = (Exception) t;
                    if (TextUtils.equals(e.getMessage(), "NoMoreBalance")) {
                        DialogUtils.showToast("余额不足");
                    }
                } else {
                    retryCount++;
                    if (retryCount > 3) {
                        return;
                    }
                    TaskRunner.getBackHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendGift(pk, rid);
                        }
                    }, 3000);
                }
            }
        });
    }

}
