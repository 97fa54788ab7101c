/*
 * Hosts the upload flow as a hand-managed stack of fragments and runs the uploads themselves.
 * initData resolves a member id, builds one Qiniu UploadManager and pushes UploadingFragment as
 * the permanent bottom of the stack; later screens are pushed over it and popped back. An upload
 * first asks the app server for a token through uploadVideo or uploadAudio. uploadFile then adds a
 * row to UploadingFragment and streams the file, rewriting that row's text with progress. Picked
 * cover images come back through onActivityResult to the VideoUploadInfoFragment on top, and
 * close() cancels running uploads before finishing.
 */
package eagle.xiaoxing.expert.module.upload;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.app.EventData;
import eagle.xiaoxing.expert.entity.moker.UploadInfo;
import eagle.xiaoxing.expert.entity.moker.UploadTokenInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.TimeUtils;

import java.io.File;
import java.util.Stack;
import java.util.UUID;

import org.json.JSONObject;

public class VideoManagerActivity extends MzBaseActivity {

    /**
     * Prefix of every storage key. A missing or empty "mid" extra becomes a random UUID, so keys
     * still differ per launch.
     */
    private String memberId;
    /**
     * Mirrors the fragments added to R.id.content, with the top last. pushFragment and popFragment
     * keep it in step with their transactions.
     */
    private Stack<MzBaseFragment> fragmentStack;
    private UploadingFragment uploadingFragment;
    /**
     * Built once in initData, and every uploadFile call shares its configuration.
     */
    UploadManager uploadManager;
    /**
     * Set only by close(), and every running put polls it through its cancellation signal.
     */
    private boolean cancelled;


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent.hasExtra("mid")) {
            memberId = intent.getStringExtra("mid");
        } else {
            memberId = "";
        }
        if (memberId.length() == 0) {
            memberId = UUID.randomUUID().toString();
        }


        fragmentStack = new Stack<>();
        // Qiniu asks its zone service for the upload host; under the hosts setting (ApiClient.hostOf)
        // the file goes to the host the setting names, over http.
        String upHost = ApiClient.hostOf("http://upload.qiniup.com");
        Configuration.Builder config = new Configuration.Builder();
        if (!upHost.equals("http://upload.qiniup.com")) {
            // getAuthority strips the scheme and path, leaving the host and optional port, which
            // is the form given to FixedZone.
            config.zone(new FixedZone(new String[]{Uri.parse(upHost).getAuthority()})).useHttps(false);
        }
        uploadManager = new UploadManager(config.build());

        uploadingFragment = new UploadingFragment();
        // Pushed first, so it is the bottom entry that popFragment(true) returns to.
        pushFragment(uploadingFragment);
        cancelled = false;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request 201 carries the picked image in the result Intent. Request 200 instead leaves it
        // as pending event 2 on the application.
        if (requestCode == 201) {
            Uri uri = data.getData();
            File file = FileUtils.getFileFromUri(uri);
            if (file == null) {
                return;
            }
            // The cast needs VideoUploadInfoFragment on top of the stack; any other top fragment
            // throws ClassCastException here.
            VideoUploadInfoFragment videoUploadInfoFragment = (VideoUploadInfoFragment) fragmentStack.peek();
            videoUploadInfoFragment.setCoverFile(file);
        } else if (requestCode == 200) {
            EventData eventData = MzApplication.getInstance().takePendingEvent(2);
            // A null event means nothing was pending for this request, and the result is ignored.
            if (eventData != null) {
                Uri resultUri = (Uri) eventData.getData();
                File file = FileUtils.getFileFromUri(resultUri);
                if (file == null) {
                    return;
                }
                VideoUploadInfoFragment videoUploadInfoFragment = (VideoUploadInfoFragment) fragmentStack.peek();
                videoUploadInfoFragment.setCoverFile(file);
            }
        }
    }

    public void uploadVideo(final File videoFile, final String name, final String info, final File coverFile, final Uri previewUri, String cid, float price, final String channel) {
        // Disabled while the token request is in flight and re-enabled by onFinished, which
        // receives the outcome. uploadingFragment's views must already be bound.
        uploadingFragment.uploadButton.setEnabled(false);
        MzApplication.getUserData();
        // The same key goes to the server with the token request and to Qiniu with the put, which
        // ties the two records together.
        final String key = memberId + "_" + TimeUtils.currentTimestamp() + ".mp4";
        // Kind 0 marks a video for the server. The returned token authorizes the put under this
        // key.
        ApiClient.getApiRequester().uploadVideo(0, key, name, info, coverFile, cid, price).enqueue(new MzRequestCallback<UploadTokenInfo>() {
            @Override
            public void onDataReceived(UploadTokenInfo data) {
                UploadInfo uploadInfo = new UploadInfo();
                // A chosen cover file wins over the preview. With neither, the row has no cover.
                if (coverFile != null) {
                    uploadInfo.setCoverUri(Uri.fromFile(coverFile));
                } else if (previewUri != null) {
                    uploadInfo.setCoverUri(previewUri);
                }
                uploadInfo.setFilePath(videoFile.getAbsolutePath());
                uploadInfo.setState(100);
                uploadInfo.setChannel(channel);
                uploadInfo.setTitle(name);
                // Placeholder row text, which progress() in uploadFile overwrites.
                uploadInfo.setPub_time("开始上传");

                uploadFile(videoFile, data.getToken(), key, uploadInfo);
            }

            @Override
            public void onFinished(boolean success) {
                uploadingFragment.uploadButton.setEnabled(true);
            }
        });


    }

    public void uploadAudio(final File audioFile, final String name, final String info, final File coverFile, final Uri previewUri, String cid, float price, final String channel) {
        uploadingFragment.uploadButton.setEnabled(false);
        MzApplication.getUserData();
        // Same flow as uploadVideo, but with kind 1 and an .m4a key.
        final String key = memberId + "_" + TimeUtils.currentTimestamp() + ".m4a";
        ApiClient.getApiRequester().uploadVideo(1, key, name, info, coverFile, cid, price).enqueue(new MzRequestCallback<UploadTokenInfo>() {
            @Override
            public void onDataReceived(UploadTokenInfo data) {


                UploadInfo uploadInfo = new UploadInfo();

                if (coverFile != null) {
                    uploadInfo.setCoverUri(Uri.fromFile(coverFile));
                } else if (previewUri != null) {
                    uploadInfo.setCoverUri(previewUri);
                }
                uploadInfo.setFilePath(audioFile.getAbsolutePath());
                uploadInfo.setState(100);
                uploadInfo.setChannel(channel);
                uploadInfo.setTitle(name);
                uploadInfo.setPub_time("开始上传");

                uploadFile(audioFile, data.getToken(), key, uploadInfo);
            }

            @Override
            public void onFinished(boolean success) {
                uploadingFragment.uploadButton.setEnabled(true);
            }
        });

    }

    public void uploadFile(File file, String token, String key, final UploadInfo upInfo) {
        // The row is added before the put starts, so it shows up even when the upload fails at
        // once.
        uploadingFragment.addUploadInfo(upInfo);
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    // Both outcomes drop the list's first row rather than one matched by key, so
                    // rows pair with completions by order.
                    uploadingFragment.removeFirstUpload();
                } else {
                    uploadingFragment.removeFirstUpload();
                    DialogUtils.showToast("上传失败");
                    // Reports the failed key to the server after telling the user.
                    ApiClient.getApiRequester().reportUploadFailure(key).enqueue(new MzRequestCallback.StringRequestCallback());
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent runs 0..1. Scaling by 1000 and dividing by 10.0 keeps one decimal: for
                // example, 0.4567 becomes 456, which shows as 45.6%.
                int progress = (int) (percent * 1000);
                String st = "上传进度：" + (progress / 10.0f) + "%";
                upInfo.setPub_time(st);
                // Changes the row object the list already holds, then asks the list to redraw.
                uploadingFragment.refreshList();
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Set once the activity is closed, which aborts the running upload
                return cancelled;
            }
        }));
    }


    /**
     * Pops the top fragment. With clearStack it also removes everything above the bottom fragment.
     * The stack needs at least two entries.
     */
    public void popFragment(boolean clearStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        MzBaseFragment currentFragment = fragmentStack.pop();
        // For example, with the stack [uploading, compress, info] and clearStack set, info is
        // popped above, compress is popped and removed here, and uploading is shown.
        while (clearStack && fragmentStack.size() > 1) {
            MzBaseFragment nf = fragmentStack.pop();
            transaction.remove(nf);
        }
        MzBaseFragment fragment = fragmentStack.peek();
        // Hide, show and remove go in one commit. The popped fragment animates out and is
        // destroyed, while the one below, only hidden by pushFragment, reappears with its state
        // intact.
        transaction.setCustomAnimations(
                R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
                .hide(currentFragment)
                .show(fragment)
                .remove(currentFragment)
                .commit();
    }

    public void pushFragment(MzBaseFragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The first fragment replaces the container with no animation. Later ones are added on top
        // and the previous one is merely hidden, which keeps it alive for popFragment.
        if (fragmentStack.size() == 0) {
            fragmentStack.push(fragment);
            transaction.replace(R.id.content, fragment).commit();
        } else {
            MzBaseFragment lastFragment = fragmentStack.peek();
            fragmentStack.push(fragment);
            transaction.setCustomAnimations(
                    R.anim.fragment_push_enter, R.anim.fragment_push_exit)
                    .add(R.id.content, fragment)
                    .hide(lastFragment)
                    .show(fragment)
                    .commit();
        }

    }

    public void close() {
        // Set before finish() so uploads still running stop at their next cancellation check.
        cancelled = true;
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
