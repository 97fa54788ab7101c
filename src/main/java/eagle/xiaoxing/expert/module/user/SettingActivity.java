/*
 * Settings screen that shows the app version and the combined cache size, and offers cache
 * clearing, the privacy policy, store rating, sharing, feedback and logout. The cache and privacy
 * rows get listeners in initData through method references; the other actions use @OnClick.
 * Clearing calls both Fresco's and the app's cache clearing, then re-reads the size after a delay.
 * Logout removes the push alias, clears the stored user data, asks MainActivity to reset its stack
 * if it exists, opens sign-in and finishes.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.common.WebViewActivity;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.task.TaskRunner;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

/**
 * SettingActivity
 */
public class SettingActivity extends MzBaseActivity implements ShareDialogFragment.DialogListener {
    @BindView(R.id.cache_view)
    TextView cacheView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.version_view)
    TextView versionView;
    @BindView(R.id.clearCacheRelativeLayout)
    RelativeLayout clearCacheRelativeLayout;
    @BindView(R.id.privacyPolicyConstraintLayout)
    ConstraintLayout privacyPolicyConstraintLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    // 加載布局时的初始化操作
    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("设置");
        versionView.setText(SystemUtils.getVersionName());
        refreshCacheSize();
        // The method references adapt the View-taking handlers to OnClickListener.
        clearCacheRelativeLayout.setOnClickListener(this::onClearCacheClick);
        privacyPolicyConstraintLayout.setOnClickListener(this::onPrivacyPolicyClick);
    }

    // The onClickListeners
    private void onClearCacheClick(View view) {
        clearCache();
    }

    private void onPrivacyPolicyClick(View view) {
        this.openPrivacyPolicy();
    }

    private void refreshCacheSize() {
        // Reads the size of Fresco's main disk cache; for example, -1 from Fresco plus 2048 from
        // FileUtils passes 0 + 2048 = 2048 to formatSize.
        long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();

        // Fresco reports -1 until it has measured its cache again, as right after clearing.
        String cacheSize = FileUtils.formatSize(Math.max(size, 0) + FileUtils.getCacheSize());
        cacheView.setText(cacheSize);
    }

    private void openPrivacyPolicy() {
        String privacyPolicyUrlString = "https://www.app.example/static/extra/privacypolicy.html";
        WebViewActivity.start(this, privacyPolicyUrlString);
    }

    private void clearCache() {
        // Uses its own "clear" key, separate from the share and feedback keys.
        if (!RepeatClickGuard.allowClick("clear")) {
            return;
        }

        DialogUtils.showToast("正在清理...");
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Fresco's clearCaches empties both its memory and disk caches.
        imagePipeline.clearCaches();
        FileUtils.clearCache();

        // Show the new size once the clearing has had time to finish
        TaskRunner.getMainHandler().postDelayed(SettingActivity.this::refreshCacheSize, 3500);
    }

    @OnClick(R.id.gotomark)
    void giveAMark() {
        // Opens the app-store page, with no click guard.
        Navigator.openMarket(this);
    }

    @OnClick(R.id.share)
    void shareToFriend() {
        // Returns early when the "share" key is refused.
        if (!RepeatClickGuard.allowClick("share")) {
            return;
        }

        ShareData data = new ShareData();

        // The shared title, text, link and image all come from string resources.
        data.setTitle(getResources().getString(R.string.share_title));
        data.setInfo(getResources().getString(R.string.share_info));
        data.setUrl(getResources().getString(R.string.share_url));
        data.setImageUrl(getResources().getString(R.string.share_image));

        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance(data);
        // Registers this activity so the platform picked in the dialog arrives at onShareTo.
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), "ShareDialogFragment");
    }

    @OnClick(R.id.feedback)
    void giveFeedback() {
        if (!RepeatClickGuard.allowClick("feedback")) {
            return;
        }

        Navigator.startActivity(this, FeedbackActivity.class);
    }

    @OnClick(R.id.layout2)
    void logOut() {
        // The user data is read before it is cleared below, because deleteAlias needs its alias.
        AppUserData appUserData = MzApplication.getUserData();

        PushAgent mPushAgent = PushAgent.getInstance(this);
        // The alias removal is asynchronous and its callback does nothing, so logout goes on
        // without waiting for it.
        mPushAgent.deleteAlias(appUserData.getAlias(), "Phone", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });

        MzApplication.clearUserData();
        MainActivity main = MainActivity.getInstance();
        // getInstance can return null when no MainActivity is alive, so the stack reset is skipped
        // in that case.
        if (main != null) {
            main.requestStackReset();
        }
        Navigator.openSignStart();
        this.finish();
    }

    @OnClick(R.id.go_back_btn)
    void closeActivity() {
        Intent intent = new Intent();
        this.setResult(RESULT_CANCELED, intent);
        this.finish();
    }

    @Override
    public void onShareTo(int pk, ShareData data) {
        // Uses the "startShare" key, separate from the "share" key that opened the dialog.
        if (!RepeatClickGuard.allowClick("startShare")) {
            return;
        }

        // pk is the choice made in the share dialog and is passed on unchanged with the data.
        ShareHelper.shareByKindSimple(pk, data);
    }
}
