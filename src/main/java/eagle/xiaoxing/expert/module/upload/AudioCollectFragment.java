/*
 * Lists audio files from the device's media store in a three-column grid so the user can pick one
 * to upload. A reset load queries the external audio table newest first and keeps the cursor in a
 * field. LoadAudioTask then reads the next batch from that cursor on a worker thread, and
 * PostAudioResult hands the batch to the adapter on the main thread. Scrolling to the end calls
 * loadAudio(false), which continues the same cursor. Picking an item pushes
 * VideoUploadInfoFragment. The cursor is closed on destroy and when the close button is pressed.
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

public class AudioCollectFragment extends MzBaseFragment implements VideoChooseAdapter.VideoChooseListener,
        MzRecyclerView.MzRecyclerViewCallback{

    @BindView(R.id.mainView) MzRecyclerView mainView;
    @BindView(R.id.titleView) TextView titleView;

    Cursor cursor;
    VideoChooseAdapter adapter;

    /**
     * These are the columns fetched for each row. LoadAudioTask looks up DURATION and DATA by name
     * with getColumnIndexOrThrow, so dropping either makes every batch end empty.
     */
    String[] projection = { MediaStore.Audio.Media.DATA,MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DURATION,
    MediaStore.Audio.Media.MIME_TYPE,MediaStore.Audio.Media.DISPLAY_NAME};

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
        titleView.setText("搜索音频中...");
        loadAudio(true);
    }

    /**
     * With reset true, a fresh cursor replaces the field before the worker starts. With false, the
     * worker carries on from where the previous batch stopped. If the query throws, a toast is
     * shown and no worker is started.
     */
    public void loadAudio(boolean reset){
        if(reset) {
            try {
                cursor = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Audio.Media.DATE_ADDED + " desc");
            }catch (Exception e){
                DialogUtils.showToast("获取音频失败，请确保应用拥有访问权限");
                return;
            }
        }
        new Thread(new LoadAudioTask(this,reset)).start();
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
        // Passes 1 here, where VideoCollectFragment passes 0.
        VideoUploadInfoFragment fragment = VideoUploadInfoFragment.newInstance(1,file,coverUri);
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
        titleView.setText("搜索音频中...");
        loadAudio(false);
    }
}
