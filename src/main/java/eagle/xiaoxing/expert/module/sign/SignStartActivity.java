/*
 * Runs the sign-in flow: welcome, phone entry, SMS code, WeChat binding, avatar and nickname
 * pages. These are shown as fragments in one container and tracked on a stack whose top is the
 * page in front. Fragments call this activity's public methods, which send network requests; each
 * reply either moves to the next page, updates the page on top, or ends in finishLogin.
 * finishLogin stores the user, sets a push alias, opens the main screen and closes this activity.
 * One SignSession carries data between steps, and WeChat authorization comes back through a
 * pending application event read in onResume.
 */
package eagle.xiaoxing.expert.module.sign;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.app.EventData;
import eagle.xiaoxing.expert.entity.thirdpart.WechatAuthBean;
import eagle.xiaoxing.expert.entity.user.UserInfo;
import eagle.xiaoxing.expert.entity.user.VerifyCodeInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.LogUtil;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.task.TaskRunner;
import eagle.xiaoxing.expert.wxapi.WechatSender;

import java.io.File;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动
 */
public class SignStartActivity extends MzBaseActivity {
  private Stack<MzBaseFragment> fragmentStack;    //当前 fragment 所在层
  private SignSession session;    //用户登录会话数据
  private PrivacyDialog privacyDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_sign_start;
  }

  @Override
  public void initData(Bundle bundle) {
    // The stack and the session must exist before the welcome page is pushed, because pushFragment
    // reads the stack.
    fragmentStack = new Stack<>();
    session = new SignSession();
    showWelcomeFragment();

    // The dialog is built now but shown later from the main handler, so showPrivacyDialog has to
    // check the activity state again when it runs.
    initPrivacyDialog();
    // 延迟200毫秒
    TaskRunner.getMainHandler()
        .postDelayed(this::showPrivacyDialog, 200L);
  }

  @Override
  protected void onPause() {
    super.onPause();
    //隐藏软键盘
    toggleKeyboard(false);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // 微信登录返回信息
    EventData dataBean = MzApplication.getInstance().takePendingEvent(1);
    if (dataBean != null) {
      String code = (String) dataBean.getData();
      handleWechatCode(code);
    }
  }

  private void initPrivacyDialog() {
    if (privacyDialog == null) {
      privacyDialog = new PrivacyDialog(this);
    }
  }

  private void showPrivacyDialog() {
    // The delayed post may run after the activity has started finishing, and showing a dialog then
    // would attach a window to an activity that is going away.
    if (isFinishing() || isDestroyed()) {
      return;
    }
    initPrivacyDialog();
    privacyDialog.show();
  }

  private void dismissPrivacyDialog() {
    if (privacyDialog != null) {
      privacyDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Dismissing on destroy keeps the dialog's window from outliving the activity.
    dismissPrivacyDialog();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A non-OK result is ignored for every request code, so a cancelled crop leaves the avatar as
    // it was.
    if (resultCode != RESULT_OK)
      return;

    switch (requestCode) {
      case 200: {
        // 拍照
        EventData dataBean = MzApplication.getInstance().takePendingEvent(2);
        if (dataBean != null) {
          Uri uri = (Uri) dataBean.getData();
          Navigator.cropImage(this, uri);
        }
        break;
      }
      case 201: {
        // 选择本地相册
        Navigator.cropImage(this, data.getData());
        break;
      }
      case 202: {
        // 裁剪完成
        Bundle bundle = data.getExtras();
        if (bundle != null) {
          // The cropped bitmap arrives as the "data" parcelable extra. If there is no extras
          // bundle, the step is skipped without a message.
          Bitmap bitmap = bundle.getParcelable("data");
          File file = FileUtils.saveBitmap(bitmap, null, true);
          if (file != null) {
            session.setAvatar(file);
            //写入成功
            SignSetAvatarFragment fragment = (SignSetAvatarFragment) fragmentStack.peek();
            fragment.setNextEnabled(true);
            fragment.setAvatar(session.getAvatar());
          } else {
            DialogUtils.showToast("裁剪失败，请确保应用拥有存储权限");
          }
        }
        break;
      }
    }
  }

  /**
   * 启动时首页
   */
  private void showWelcomeFragment() {
    SignWelcomeFragment fragment = SignWelcomeFragment.newInstance();
    pushFragment(fragment);
  }

  /**
   * 手机输入页面
   */
  public void showInputPhoneFragment() {
    // Each show method checks the top of the stack and returns if that page type is already in
    // front, so repeated taps or callbacks don't push a duplicate page.
    if (fragmentStack.size() > 0) {
      MzBaseFragment fragment = fragmentStack.peek();
      if (fragment instanceof SignInputPhoneFragment) {
        return;
      }
    }
    SignInputPhoneFragment fragment = SignInputPhoneFragment.newInstance();
    pushFragment(fragment);

    // 显示键盘
    toggleKeyboard(true);
  }

  /**
   * 重置
   */
  public void resetSession() {
    // Only the WeChat fields are cleared. The phone, country code, token and avatar from an
    // earlier attempt stay in the session.
    session.setAccessToken("");
    session.setWechatOpenid("");
    session.setWechatRegister(false);
  }

  /**
   * 验证码输入页面
   */
  private void showVerifyCodeFragment() {
    if (fragmentStack.size() > 0) {
      MzBaseFragment fragment = fragmentStack.peek();
      if (fragment instanceof SignInputVerifyCodeFragment) {
        return;
      }
    }

    SignInputVerifyCodeFragment fragment = SignInputVerifyCodeFragment.newInstance();
    pushFragment(fragment);
  }

  /**
   * 微信绑定页面
   */
  private void showBindWechatFragment() {
    if (fragmentStack.size() > 0) {
      MzBaseFragment fragment = fragmentStack.peek();
      if (fragment instanceof SignBindWechatFragment)
        return;
    }
    SignBindWechatFragment fragment = SignBindWechatFragment.newInstance();
    pushFragment(fragment);
  }

  /**
   * 设置头像页面
   */
  private void showSetAvatarFragment() {
    if (fragmentStack.size() > 0) {
      MzBaseFragment fragment = fragmentStack.peek();
      if (fragment instanceof SignSetAvatarFragment)
        return;
    }
    SignSetAvatarFragment fragment = SignSetAvatarFragment.newInstance();
    pushFragment(fragment);
  }

  /**
   * 设置昵称页面
   */
  private void showSetNameFragment() {
    if (fragmentStack.size() > 0) {
      MzBaseFragment fragment = fragmentStack.peek();
      if (fragment instanceof SignSetNameFragment)
        return;
    }

    SignSetNameFragment fragment = SignSetNameFragment.newInstance();
    pushFragment(fragment);
  }

  /**
   * 后退
   */
  public void popFragment() {
    // Needs at least two pages on the stack. pop takes the front page and peek reads the one
    // beneath it, which the transaction shows again while it removes the popped page.
    MzBaseFragment lastFragment = fragmentStack.pop();
    MzBaseFragment fragment = fragmentStack.peek();

    getFragmentManager()
        .beginTransaction()
        .setCustomAnimations(
            R.anim.anim_fragment_slide_in_left,
            R.anim.anim_fragment_slide_out_right)
        .hide(lastFragment)
        .show(fragment)
        .remove(lastFragment)
        .commit();
  }

  /**
   * 前进到下一级页面
   */
  public void pushFragment(MzBaseFragment fragment) {
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // The first page replaces whatever the container holds, with no animation. Later pages are
    // added on top and the previous one is hidden, not removed, so popFragment can show it again.
    if (fragmentStack.size() == 0) {
      fragmentStack.push(fragment);
      transaction.replace(R.id.container, fragment).commit();
    } else {
      // The previous top is read before the push so it can be hidden in the same transaction.
      MzBaseFragment lastFragment = fragmentStack.peek();
      fragmentStack.push(fragment);
      transaction.setCustomAnimations(
          R.anim.anim_fragment_slide_in_right,
          R.anim.anim_fragment_slide_out_left)
          .add(R.id.container, fragment)
          .hide(lastFragment)
          .show(fragment)
          .commit();
    }
  }

  /**
   * 微信登录
   */
  public void startWechatLogin() {
    WechatSender sender = new WechatSender(SignStartActivity.this);
    sender.sendAuthRequest();
  }

  /**
   * 请求验证码
   */
  public void requestVerifyCode(String country, String phone) {
    ApiClient.getApiRequester()
        .sendSmsCode(country, phone)
        .enqueue(new MzRequestCallback<VerifyCodeInfo>() {
          @Override
          public void onDataReceived(VerifyCodeInfo data) {
            session.setCountryCode(country);
            session.setPhone(phone);
            // Calling onFinished(false) here runs its failure branch, which re-enables the phone
            // input before the code page is pushed over it.
            onFinished(false);
            // 弹出验证码输入框
            showVerifyCodeFragment();
          }

          @Override
          public void onFinished(boolean success) {
            if (!success) {
              // The phone page must be on top when the reply arrives, because the top is cast to
              // it.
              SignInputPhoneFragment fragment = (SignInputPhoneFragment) fragmentStack.peek();
              fragment.setInputActive(true);
            }
          }
        });
  }

  /**
   * 重新发送验证码
   */
  public void resendVerifyCode() {
    // Reuses the country code and phone stored when the first code was sent.
    ApiClient.getApiRequester()
        .sendSmsCode(session.getCountryCode(), session.getPhone())
        .enqueue(new MzRequestCallback<VerifyCodeInfo>() {
          // Success is handled only in onFinished, which either starts the countdown or re-enables
          // the send button.
          @Override
          public void onDataReceived(VerifyCodeInfo data) {
          }

          @Override
          public void onFinished(boolean success) {
            SignInputVerifyCodeFragment fragment = (SignInputVerifyCodeFragment) fragmentStack.peek();
            if (success) {
              fragment.startCountdown();
            } else {
              fragment.setSendButtonActive(true);
            }
          }
        });
  }


  /**
   * 提交验证码
   */
  public void submitVerifyCode(String verifyCode) {
    // A session that began from WeChat registers with the phone and code instead of verifying
    // them, so the server also gets the stored WeChat token and openid.
    if (session.isWechatRegister()) {
      registerByPhone(verifyCode);
      return;
    }
    ApiClient.getApiRequester()

        .verifyPhoneCode(session.getCountryCode(), session.getPhone(), verifyCode)
        .enqueue(new MzRequestCallback<UserInfo>() {
          @Override
          public void onDataReceived(UserInfo data) {
            // When checked is 0 the flow does not finish. The token is saved to the session and to
            // the app user data, and the WeChat binding page follows. Any other value logs in
            // directly.
            if (data.getChecked() == 0) {
              session.setUserToken(data.getUsertoken());
              session.setState(data.getState());
              session.setWechatOpenid(data.getWechat());
              MzApplication.getUserData().setToken(data.getUsertoken());
              onFinished(false);
              showBindWechatFragment();
            } else {
              finishLogin(data);
            }
          }

          @Override
          public void onFinished(boolean success) {
            if (!success) {
              SignInputVerifyCodeFragment fragment = (SignInputVerifyCodeFragment) fragmentStack.peek();
              fragment.setInputEnabled(true);
            }
          }
        });
  }

  /**
   * 微信授权后注册用户
   */
  private void registerByPhone(String verifyCode) {
    ApiClient.getApiRequester()

        .registerWechat(session.getAccessToken(), session.getWechatOpenid(),
            session.getCountryCode(), session.getPhone(), verifyCode)
        .enqueue(new MzRequestCallback<UserInfo>() {
          @Override
          public void onDataReceived(UserInfo data) {
            finishLogin(data);
          }

          @Override
          public void onFinished(boolean success) {
            if (!success) {
              SignInputVerifyCodeFragment fragment = (SignInputVerifyCodeFragment) fragmentStack.peek();
              fragment.setInputEnabled(true);
            }
          }
        });
  }

  /**
   * 设置头像
   */
  public void goToSetAvatar() {
    showSetAvatarFragment();
  }

  /**
   * 设置昵称
   */
  public void goToSetName() {
    showSetNameFragment();
  }

  /**
   * 提交昵称
   */
  public void submitName(String name) {
    session.setName(name);
    ApiClient.getApiRequester()
        .uploadUserInfo(session.getAvatar(), name)
        .enqueue(new MzRequestCallback<UserInfo>() {
          @Override
          public void onDataReceived(UserInfo data) {
            // The upload reply's identity fields are overwritten with the session's token, country
            // code, phone, state and openid, so finishLogin gets the values gathered in earlier
            // steps.
            data.setUsertoken(session.getUserToken());
            data.setCountry_code(session.getCountryCode());
            data.setPhone(session.getPhone());
            data.setState(session.getState());
            data.setWechat(session.getWechatOpenid());
            onFinished(false);
            finishLogin(data);
          }

          @Override
          public void onFinished(boolean success) {
            if (!success) {
              SignSetNameFragment fragment = (SignSetNameFragment) fragmentStack.peek();
              fragment.setInputEnabled(true);
            }
          }
        });
  }

  /**
   * 获取微信授权信息，成功后获得 access_token 和 openid，再绑定微信或登录
   */
  private void handleWechatCode(String code) {
    LogUtil.log("获取微信 access_token 和 openid");
    WechatSender.requestAccessToken(code)
        .enqueue(new Callback<WechatAuthBean>() {
          @Override
          public void onResponse(Call<WechatAuthBean> call, Response<WechatAuthBean> response) {
            WechatAuthBean bean = response.body();
            if (bean == null) {
              DialogUtils.showToast("微信授权失败");
              return;
            }
            // A non-empty token, set when phone verification returned checked 0, leads to binding.
            // An empty token leads to WeChat login or sign-up.
            if (session.getUserToken().length() > 0) {
              //绑定微信
              bindWechat(bean.getAccess_token(), bean.getOpenid());
            } else {
              //请求登录或注册
              loginWithWechat(bean.getAccess_token(), bean.getOpenid());
            }
          }

          @Override
          public void onFailure(Call<WechatAuthBean> call, Throwable throwable) {
            DialogUtils.showToast("微信授权失败");
          }
        });
  }

  private void loginWithWechat(final String access_token, final String openid) {
    LogUtil.log("微信登录");
    ApiClient.getApiRequester()
        .wechatLogin(access_token, openid)
        .enqueue(new MzRequestCallback<UserInfo>() {
          @Override
          public void onDataReceived(UserInfo data) {
            // When checked is 0 the WeChat credentials are kept and wechatRegister is set, so the
            // next code submitted after phone entry goes to registerByPhone.
            if (data.getChecked() == 0) {
              //微信登录成功，但没有注册，继续注册用户
              session.setWechatOpenid(openid);
              session.setAccessToken(access_token);
              session.setWechatRegister(true);

              // 弹出输入手机页面
              showInputPhoneFragment();
            } else {
              //微信登录成功
              finishLogin(data);
            }
          }
        });
  }

  /**
   * Sends the same wechatLogin request as loginWithWechat, then finishes with the reply's identity
   * fields replaced by the session's phone data and this openid.
   */
  private void bindWechat(String access_token, final String openid) {
    LogUtil.log("绑定微信");
    ApiClient.getApiRequester()

        .wechatLogin(access_token, openid)
        .enqueue(new MzRequestCallback<UserInfo>() {
          @Override
          public void onDataReceived(UserInfo data) {
            //绑定微信成功
            data.setUsertoken(session.getUserToken());
            data.setCountry_code(session.getCountryCode());
            data.setPhone(session.getPhone());
            data.setState(session.getState());
            data.setWechat(openid);
            finishLogin(data);
          }
        });
  }

  /**
   * 完成登录
   *
   * @param info 用户信息
   */
  private void finishLogin(UserInfo info) {
    // The user is stored first so that getUserData can supply the alias for the push registration.
    MzApplication.updateUserData(info);
    AppUserData data = MzApplication.getUserData();

    PushAgent mPushAgent = PushAgent.getInstance(this);
    // The alias callback is empty, so the main screen opens without waiting for the alias result.
    mPushAgent.setAlias(data.getAlias(), "Phone", new UTrack.ICallBack() {

      @Override
      public void onMessage(boolean isSuccess, String message) {
      }
    });
    Navigator.openMain("");

    // Finishing after opening the main screen closes the sign-in screen, so it is not left behind
    // it.
    finish();
  }
}
