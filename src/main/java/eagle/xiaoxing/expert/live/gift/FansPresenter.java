/*
 * Requests the live-room fan ranking for a room id, caches the result in FansCache, and hands
 * either the data or an error to a FansView on the main thread.
 */
package eagle.xiaoxing.expert.live.gift;

import eagle.xiaoxing.expert.live.model.FansListData;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.task.TaskRunner;

import retrofit2.Call;

public class FansPresenter {

    private FansView view;

    public FansPresenter(FansView fansListView) {
        this.view = fansListView;
    }

    public void loadFans(String rid) {
        ApiClient.getService().getLiveRank(0, rid).enqueue(new MzRequestCallback<FansListData>() {
            @Override
            public void onDataReceived(FansListData data) {
                // The cache is written on the callback's thread before the UI post, so
                // FansCache.getRank reflects the new data even when no view is attached.
                FansCache.getInstance().setFansListData(data);
                TaskRunner.getMainHandler().post(() -> dispatchFans(data));
            }

            private void dispatchFans(FansListData data) {
                // view is never cleared in this class, but a null passed to the constructor turns
                // both dispatches into no-ops.
                if (view != null) {
                    view.showFans(data);
                }
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                TaskRunner.getMainHandler().post(() -> dispatchError());
            }

            private void dispatchError() {
                if (view != null) {
                    view.showError();
                }
            }
        });
    }

    public interface FansView {
        void showFans(FansListData fansListData);

        void showError();
    }
}
