/*
 * Lists videos from the device's media store in a three-column grid so the user can pick one to
 * upload. A reset load queries the external video table newest first into the cursor field.
 * LoadVideoTask reads the next batch from that cursor on a worker thread, building thumbnails, and
 * PostVideoResult applies the batch on the main thread. Scrolling to the end continues the same
 * cursor with loadVideos(false). Picking an item pushes VideoUploadInfoFragment. The cursor is
 * closed on destroy and when the close button is pressed.
 */
package eagle.xiaoxing.expert.module.upload;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.VideoChooseAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import java.io.File;

public class VideoCollectFragment extends MzBaseFragment implements VideoChooseAdapter.VideoChooseListener
,MzRecyclerView.MzRecyclerViewCallback{

    @BindView(R.id.mainView) MzRecyclerView mainView;
    @BindView(R.id.titleView) TextView titleView;

    Cursor cursor;
    VideoChooseAdapter adapter;

    /**
     * LoadVideoTask reads DURATION, DATA and DISPLAY_NAME by name with getColumnIndexOrThrow, so
     * all three must stay here or every batch ends empty.
     */
    String[] projection = { MediaStore.Video.Media.DATA,MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION,
    MediaStore.Video.Media.MIME_TYPE,MediaStore.Video.Media.DISPLAY_NAME};

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(cursor!=null){
            cursor.close();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_choose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 3);
        mainView.setLayoutManager(layoutManage);
        adapter = new VideoChooseAdapter(this);
        mainView.setIAdapter(adapter);
        mainView.setCallback(this);
    }

    @Override
    public void afterViews() {
        titleView.setText("搜索视频中...");
        loadVideos(true);
    }

    /**
     * With reset true, a new cursor replaces the field before the worker starts. With false, the
     * worker resumes after the last row of the previous batch. A failed query shows a toast and
     * starts no worker.
     */
    public void loadVideos(boolean reset){
        if(reset) {
            try {
                cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Video.Media.DATE_ADDED + " desc");
            }catch (Exception e){
                DialogUtils.showToast("获取视频失败，请确保应用拥有访问权限");
                return;
            }
        }
        new Thread(new LoadVideoTask(this,reset)).start();
    }

    @OnClick(R.id.closeView)
    void back(){
        if(cursor!=null){
            cursor.close();
        }
        ((VideoManagerActivity)getActivity()).popFragment(false);
    }

    @Override
    public void onVideoChosen(String filePath, Uri coverUri) {
        if(!RepeatClickGuard.allowClick("onSelectVideo")){
            return;
        }
        File file = new File(filePath);
        // Passes 0 here, where AudioCollectFragment passes 1.
        VideoUploadInfoFragment fragment = VideoUploadInfoFragment.newInstance(0,file,coverUri);
        VideoManagerActivity activity = (VideoManagerActivity)getActivity();
        activity.pushFragment(fragment);

    }

    /**
     * Pull-to-refresh does nothing here; only afterViews starts a reset load.
     */
    @Override
    public void onShouldRefresh(MzRecyclerView recyclerView) {

    }

    @Override
    public void onShouldLoadMore(MzRecyclerView recyclerView) {
        titleView.setText("搜索视频中...");
        loadVideos(false);
    }
}
