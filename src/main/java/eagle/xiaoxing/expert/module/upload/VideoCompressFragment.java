/*
 * Compresses the source video into a fresh output path the first time the screen is shown, and
 * stretches a progress bar across the display as progress comes in. On success it hides the
 * click-swallowing mask and enables next. Next pushes the upload info screen for the compressed
 * file, as kind 0, which is a video. On failure it only shows a toast, so next stays disabled and
 * the only way out is back.
 */
package eagle.xiaoxing.expert.module.upload;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.thirdpart.videocompressor.VideoCompressor;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.RepeatClickGuard;

import java.io.File;

/**
 * Screen that compresses the source video into a new file and shows progress. "Next" is unlocked
 * only after compression succeeds. Nothing in the app creates this screen or sets sourcePath and
 * previewUri: VideoCollectFragment hands a picked video straight to VideoUploadInfoFragment.
 */
public class VideoCompressFragment extends MzBaseFragment {
    /**
     * Cover shown in the preview and passed on unchanged to the upload info screen by next().
     */
    private Uri previewUri;
    /**
     * Read once, when compression starts on first show.
     */
    private String sourcePath;

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.nextView)
    TextView nextView;
    @BindView(R.id.tipView)
    TextView tipView;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.coverView)
    SimpleDraweeView coverView;
    @BindView(R.id.process_bar)
    View processBar;

    /**
     * Set by startCompress before compression begins. next() wraps it in a File, and next() can
     * only be tapped after success enables the button.
     */
    private String outputPath;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShow(boolean init) {
        // Only the first show compresses, so later shows of the same fragment do not restart the
        // work or replace outputPath.
        if (init) {
            startCompress();
        }
    }

    private void startCompress() {

        outputPath = FileUtils.newVideoOutputPath();


        VideoCompressor.compress(sourcePath, outputPath, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                onCompressSuccess();
            }

            @Override
            public void onFailure() {
                // Failure only toasts: the mask stays up and nextView stays disabled.
                DialogUtils.showToast("压缩失败");
            }

            @Override
            public void onProgress(final float percent) {
                // The listener reports 0..100 and updateProgress expects 0..1, so for example 37.5
                // becomes 0.375.
                updateProgress(percent / 100);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_compress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("视频处理");
        nextView.setText("下一步");
        tipView.setText("视频处理中...");
        // Stays disabled until onCompressSuccess, so next() never runs before outputPath holds a
        // finished file.
        nextView.setEnabled(false);
        coverView.setImageURI(previewUri);
        // Swallow clicks so the mask blocks the views beneath it while compressing
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void onCompressSuccess() {
        tipView.setText("视频处理完成");
        maskView.setVisibility(View.GONE);
        nextView.setTextColor(getResources().getColor(R.color.next_text_active));
        nextView.setEnabled(true);
    }


    // Stretches the progress bar across the screen width in proportion to progress (0..1)
    public void updateProgress(double progress) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, 0.25 on a display 1080 pixels wide gives a bar 270 pixels wide.
        int width = (int) (dm.widthPixels * progress);
        ViewGroup.LayoutParams layoutParams = processBar.getLayoutParams();
        layoutParams.width = width;
        processBar.setLayoutParams(layoutParams);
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
        VideoManagerActivity activity = (VideoManagerActivity) getActivity();
        // Kind 0 makes the info screen call uploadVideo. The compressed output is uploaded, not
        // the source file.
        VideoUploadInfoFragment fragment = VideoUploadInfoFragment.newInstance(0, new File(outputPath), previewUri);
        activity.pushFragment(fragment);
    }
}
