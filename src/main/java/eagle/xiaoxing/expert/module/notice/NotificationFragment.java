/*
 * Lists the user's notifications with pull-to-refresh and load-more paging, and marks them read
 * individually or all at once. MzRecyclerView drives loading through onShouldRefresh and
 * onShouldLoadMore, while onShow loads only when the list is still empty. Taps go through
 * onNoticeClick, which reports the read and asks MainActivity to open the notice.
 */
package eagle.xiaoxing.expert.module.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.NoticeAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.explore.NoticeInfo;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

import java.util.List;

public class NotificationFragment extends MzBaseFragment implements NoticeAdapter.NoticeListener, MzRecyclerView.MzRecyclerViewCallback {

    @BindView(R.id.main_view)
    MzRecyclerView mainView;

    @BindView(R.id.title_tv)
    TextView titleView;

    @BindView(R.id.empty_image_view)
    SpaceView spaceView;
    private NoticeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initData(Bundle bundle) {
        titleView.setText("通知");

        // The fragment acts as the adapter's NoticeListener, so row taps arrive in onNoticeClick.
        adapter = new NoticeAdapter(this);

        spaceView.setImageAndText(R.drawable.empty_notice_message, "暂无任何新的通知");
        mainView.setIAdapter(adapter);
        mainView.setCallback(this);
        // The empty-state view starts hidden and is shown only after a load returns no rows.
        spaceView.setVisibility(View.GONE);
    }


    @OnClick(R.id.read_all_ll)
    void onClickReadAll() {
        // Sent with 0 instead of a notice pk. Local rows are marked read only once the server
        // replies with data, so a failed request leaves them unchanged.
        ApiClient.getApiRequester().sendNotice(0).
                enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String o) {
                        adapter.markAllRead();
                    }
                });
    }


    @Override
    public void onNoticeClick(NoticeInfo info) {
        // Rapid repeat taps under the "select_item" key are dropped, so one tap cannot open a
        // notice twice.
        boolean isClick = RepeatClickGuard.allowClick("select_item");
        if (!isClick) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        // The read report is fire-and-forget; the notice opens without waiting for it.
        ApiClient.getApiRequester().sendNotice(info.getPk()).enqueue(new MzRequestCallback.StringRequestCallback());
        activity.openNotice(info.getKind(), info.getKey(), info.getPlaylist(), info.getTitle());
    }


    @Override
    public void onShow(boolean firstLoad) {
        // Loads only while the list is empty, so returning to this screen does not refetch;
        // pull-to-refresh does.
        if (adapter != null && adapter.getItemCount() == 0) {
            loadNotices();
        }
    }

    private void loadNotices() {
        // The first page is requested with 0. The result replaces the whole list through
        // clearNotices followed by addNotices, and an empty result swaps the list for the
        // empty-state view.
        ApiClient.getService().getUserNotices(0).
                enqueue(new MzRequestCallback<List<NoticeInfo>>() {
                    @Override
                    public void onDataReceived(List<NoticeInfo> data) {
                        if (data.size() == 0) {
                            spaceView.setVisibility(View.VISIBLE);
                            mainView.setVisibility(View.INVISIBLE);
                        } else {
                            spaceView.setVisibility(View.GONE);
                            mainView.setVisibility(View.VISIBLE);
                        }
                        adapter.clearNotices();
                        adapter.addNotices(data);
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                        // Ends the refresh indicator whether the request succeeded or not.
                        mainView.completeRefresh();
                        LogUtil.log("reload notice");
                    }
                });
    }

    private void loadMoreNotices() {
        // Paging uses the pk of the last shown notice as the cursor for the next page.
        NoticeInfo lastNotice = adapter.getLastNotice();
        // Nothing is requested when the adapter reports the end was reached or holds no notices.
        if (adapter.isReachedEnd() || lastNotice == null) {
            return;
        }
        ApiClient.getService().getUserNotices(lastNotice.getPk()).
                enqueue(new MzRequestCallback<List<NoticeInfo>>() {
                    @Override
                    public void onDataReceived(List<NoticeInfo> data) {
                        // Appends without clearing, unlike loadNotices.
                        adapter.addNotices(data);
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                        mainView.completeLoadMore();
                    }
                });
    }


    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {
        loadNotices();
    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
        loadMoreNotices();
    }

}
