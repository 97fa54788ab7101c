/*
 * Screen of the upload flow inside VideoManagerActivity. It shows the local upload queue, opens
 * the published list, and starts a new upload. The upload button refuses while the queue is
 * non-empty. Otherwise it opens UploadDialogFragment with this fragment as listener, and the
 * chosen media type pushes AudioCollectFragment or VideoCollectFragment onto the activity.
 * addUploadInfo, removeFirstUpload and refreshList let other code change or redraw the queue, with
 * removal taking from the front.
 */
package eagle.xiaoxing.expert.module.upload;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.UploadListAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.moker.UploadInfo;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.UploadDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class UploadingFragment extends MzBaseFragment implements UploadDialogFragment.DialogListener {

    @BindView(R.id.uploadingMainView) MzRecyclerView mainView;
    @BindView(R.id.rightButton) TextView rightButton;
    @BindView(R.id.titleView) TextView titleView;
    @BindView(R.id.uploadButton) TextView uploadButton;

    private UploadListAdapter adapter;
    /**
     * The queue of uploads shown by the adapter. Entries are appended at the end and removed from
     * index 0.
     */
    private List<UploadInfo> uploadList;

        @Override
    public int getLayoutId() {
        return R.layout.fragment_uploading;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
            rightButton.setText("已发布");
            rightButton.setTextColor(getResources().getColor(R.color.textColorBlue));

            titleView.setText("音视频管理");

            adapter = new UploadListAdapter();
            mainView.setIAdapter(adapter);

            uploadList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void addUploadInfo(UploadInfo uploadInfo) {
        uploadList.add(uploadInfo);
        adapter.setUploads(uploadList);
    }

    /**
     * Precondition: the queue must be non-empty, since ArrayList.remove(0) otherwise throws
     * IndexOutOfBoundsException. The adapter is only notified here; it is not handed the list
     * again.
     */
    public void removeFirstUpload(){
        uploadList.remove(0);
        adapter.notifyDataSetChanged();
    }

    public void refreshList(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChooseAudio() {
        AudioCollectFragment audioFragment = new AudioCollectFragment();
        VideoManagerActivity activity = (VideoManagerActivity)getActivity();
        activity.pushFragment(audioFragment);
    }

    @Override
    public void onChooseVideo() {
        VideoCollectFragment videoFragment = new VideoCollectFragment();
        VideoManagerActivity activity = (VideoManagerActivity)getActivity();
        activity.pushFragment(videoFragment);
    }

    @OnClick(R.id.rightButton)
    void next(){
        if(!RepeatClickGuard.allowClick("next")){
            return;
        }
        VideoManagerActivity activity = (VideoManagerActivity)getActivity();
        Navigator.startActivity(activity, UploadedVideosActivity.class);
    }

    @OnClick(R.id.closeView)
    void close(){
        if(!RepeatClickGuard.allowClick("back")){
            return;
        }
        VideoManagerActivity activity = (VideoManagerActivity)getActivity();
        activity.close();
    }

    @OnClick(R.id.uploadButton)
    void upload(){
        if(!RepeatClickGuard.allowClick("upload")){
            return;
        }
        // Allows one upload at a time. With even one queued entry, the toast asks the user to wait
        // and no dialog opens.
        if(uploadList.size()>0){
            DialogUtils.showToast("请等待当前文件上传完成");
            return;
        }
        // Passing this fragment as listener routes the user's choice to onChooseAudio or
        // onChooseVideo.
        UploadDialogFragment fragment = UploadDialogFragment.newInstance(this);
        fragment.show(getFragmentManager(),"UploadDialogFragment");
    }
}
