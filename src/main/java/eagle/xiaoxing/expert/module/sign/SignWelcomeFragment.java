/*
 * Shows the first sign-in page: an animated background loaded through Fresco and two buttons that
 * hand off to the hosting SignStartActivity. One button starts WeChat authorization. The other
 * clears WeChat data from the session and then opens phone entry.
 */
package eagle.xiaoxing.expert.module.sign;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;

public class SignWelcomeFragment extends MzBaseFragment {
  @BindView(R.id.registerView) SimpleDraweeView registerView;

  public static SignWelcomeFragment newInstance() {
    Bundle args = new Bundle();
    SignWelcomeFragment fragment = new SignWelcomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_sign_initial;
  }

  @Override
  public void initData(Bundle bundle) {
    /* 加载背景图片 */
    Uri uri = Uri.parse("res://" + MzApplication.getInstance().getPackageName() + "/" + R.drawable.logo_register_bg);
    AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
    builder.setAutoPlayAnimations(true);
    DraweeController controller = ((PipelineDraweeControllerBuilder) builder).build();
    registerView.setController(controller);
  }

  @OnClick(R.id.loginWechatView)
  void loginWithWechat() {
    // Both handlers cast getActivity to SignStartActivity, so this fragment works only inside that
    // activity.
    SignStartActivity activity = (SignStartActivity) getActivity();
    activity.startWechatLogin();
  }

  @OnClick(R.id.loginPhoneView)
  void loginWithPhone() {
    SignStartActivity activity = (SignStartActivity) getActivity();
    activity.resetSession();
    activity.showInputPhoneFragment();
  }
}
