/*
 * Collects a title, a description, an optional price and a channel for a recorded file, and hands
 * them to VideoManagerActivity to upload. newInstance stores the file, preview and kind in fields.
 * initData loads the author's channels into the adapter and leaves publish disabled until both
 * name and description are non-empty, which the two text callbacks recheck. setCoverFile is called
 * by the activity with a picked image; without one, the upload falls back to the preview URI.
 * Publishing starts the upload and immediately pops back to the bottom of the stack.
 */
package eagle.xiaoxing.expert.module.upload;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.UploadChannelAdapter;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.moker.ChannelSInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.PictureDialogFragment;

import java.io.File;
import java.util.List;

public class VideoUploadInfoFragment extends MzBaseFragment {
    private File videoFile;
    private File coverFile;
    private Uri previewUri;
    private UploadChannelAdapter channelAdapter;
    /**
     * 0 sends the file through uploadVideo, and any other value sends it through uploadAudio.
     */
    private int kind;

    @BindView(R.id.nextView)
    TextView nextView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.coverView)
    SimpleDraweeView coverView;
    @BindView(R.id.nameView)
    EditText nameView;
    @BindView(R.id.infoView)
    EditText infoView;
    @BindView(R.id.list)
    MzRecyclerView listView;
    @BindView(R.id.priceView)
    EditText priceView;

    public static VideoUploadInfoFragment newInstance(int kind, File videoFile, Uri previewUri) {
        // The Bundle stays empty, so the values live only in the fields set here.
        Bundle args = new Bundle();
        VideoUploadInfoFragment fragment = new VideoUploadInfoFragment();
        fragment.videoFile = videoFile;
        fragment.kind = kind;
        fragment.previewUri = previewUri;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_upload_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        nextView.setText("发布");
        titleView.setText("编辑信息");
        nextView.setEnabled(false);
        channelAdapter = new UploadChannelAdapter();
        listView.setIAdapter(channelAdapter);
        // Loaded asynchronously. next() reads whatever the adapter has selected at the moment of
        // the tap.
        ApiClient.getService().getAuthorChannels().enqueue(new MzRequestCallback<List<ChannelSInfo>>() {
            @Override
            public void onDataReceived(List<ChannelSInfo> data) {
                channelAdapter.setChannels(data);
            }
        });
    }


    public void setCoverFile(File coverFile) {
        // Kept for next(), where it takes precedence over previewUri as the upload cover.
        this.coverFile = coverFile;
        coverView.setImageURI(Uri.fromFile(coverFile));
    }

    private void updateNextButtonState() {
        // Only name and description are required; price and channel are not checked here.
        if (!nameView.getText().toString().isEmpty() && !infoView.getText().toString().isEmpty()) {
            nextView.setEnabled(true);
            nextView.setTextColor(getResources().getColor(R.color.next_text_active));
        } else {
            nextView.setEnabled(false);
            nextView.setTextColor(getResources().getColor(R.color.next_text_inactive));
        }
    }

    @OnTextChanged(value = R.id.nameView, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterNameChanged(Editable s) {
        updateNextButtonState();
    }

    @OnTextChanged(value = R.id.infoView, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterInfoChanged(Editable s) {
        String str = infoView.getText().toString();
        // For example, pasting 130 characters keeps the first 120 and moves the cursor to the end.
        int max = 120;
        if (str.length() > max) {
            // Truncating re-triggers this callback, which then updates the button state
            str = str.substring(0, max);
            infoView.setText(str);
            infoView.setSelection(str.length());
        } else {
            updateNextButtonState();
        }
    }


    @OnClick(R.id.coverView)
    void chooseCover() {
        if (!RepeatClickGuard.allowClick("cover")) {
            return;
        }
        PictureDialogFragment pictureDialogFragment = new PictureDialogFragment();
        pictureDialogFragment.show(getActivity().getFragmentManager(), "pictureDialogFragment");
    }

    @OnClick(R.id.backView)
    void back() {
        if (!RepeatClickGuard.allowClick("back")) {
            return;
        }
        VideoManagerActivity activity = (VideoManagerActivity) getActivity();
        activity.popFragment(false);
    }

    @OnClick(R.id.nextView)
    void next() {
        if (!RepeatClickGuard.allowClick("next")) {
            return;
        }
        // -1 means no price when the field is blank. "12.5" becomes 12.5, while text Float cannot
        // parse, such as "abc", cancels publishing with a toast.
        float price = -1;
        String priceStr = priceView.getText().toString();
        if (priceStr.length() > 0) {
            try {
                price = Float.parseFloat(priceStr);
            } catch (Exception e) {
                DialogUtils.showToast("无效的定价");
                return;
            }
        }
        VideoManagerActivity activity = (VideoManagerActivity) getActivity();
        if (kind == 0) {
            // The selected channel's id goes to the server, and its title becomes the upload row's
            // channel.
            activity.uploadVideo(videoFile, nameView.getText().toString(), infoView.getText().toString(), coverFile, previewUri, channelAdapter.getSelectedCid(), price, channelAdapter.getSelectedTitle());
        } else {
            activity.uploadAudio(videoFile, nameView.getText().toString(), infoView.getText().toString(), coverFile, previewUri, channelAdapter.getSelectedCid(), price, channelAdapter.getSelectedTitle());
        }
        // Runs right after the token request is queued, without waiting for it, and returns to the
        // bottom fragment, where the new row appears.
        activity.popFragment(true);
    }
}
