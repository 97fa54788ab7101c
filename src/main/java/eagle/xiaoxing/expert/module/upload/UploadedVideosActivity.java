/*
 * Shows the uploads already on the server in a pull-to-refresh list. initData sets the texts, the
 * adapter and the refresh callback. afterInit fetches the list through ApiClient, and each
 * pull-to-refresh runs the same fetch again. An empty result shows the placeholder view instead of
 * the list. The close button finishes the activity with a cancelled result.
 */
package eagle.xiaoxing.expert.module.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.UploadListAdapter;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.moker.UploadInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

import java.util.List;

public class UploadedVideosActivity extends MzBaseActivity implements MzRecyclerView.MzRecyclerViewCallback{

    @BindView(R.id.spaceView) SpaceView spaceView;
    @BindView(R.id.uploadedMainView) MzRecyclerView mainView;
    @BindView(R.id.titleView) TextView titleView;

    private UploadListAdapter adapter;

        @Override
    public int getLayoutId() {
        return R.layout.activity_uploaded;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
            titleView.setText("已上传音视频");
            spaceView.setText("暂未上传音视频");
            adapter = new UploadListAdapter();
            mainView.setCallback(this);
            mainView.setIAdapter(adapter);
    }

    @Override
    public void afterInit() {
        ApiClient.getService().getUploadedVideos().enqueue(new MzRequestCallback<List<UploadInfo>>() {
            @Override
            public void onDataReceived(List<UploadInfo> data) {
                adapter.setUploads(data);
                // An empty result hides the list with INVISIBLE rather than GONE, while a
                // non-empty one removes the placeholder with GONE.
                if(data.size()==0){
                    spaceView.setVisibility(View.VISIBLE);
                    mainView.setVisibility(View.INVISIBLE);
                }else{
                    spaceView.setVisibility(View.GONE);
                    mainView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished(boolean success) {
                // Receives the success flag but ends the refresh indicator either way.
                mainView.completeRefresh();
            }
        });
    }

    @OnClick(R.id.closeView)
    void close(){
        // An empty Intent goes back with RESULT_CANCELED, so the caller gets no data from this
        // screen.
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }

    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {
        afterInit();
    }

    /**
     * Left empty because the fetch takes no paging arguments, so load-more has nothing further to
     * request.
     */
    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
    }
}
