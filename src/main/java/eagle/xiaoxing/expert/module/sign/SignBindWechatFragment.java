/*
 * Runs the WeChat-binding step of sign-up and passes each of its three taps to the hosting
 * SignStartActivity. The bind button starts the WeChat login, the right-hand button skips straight
 * to choosing an avatar, and back pops this fragment off the activity's stack.
 */
package eagle.xiaoxing.expert.module.sign;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseFragment;

//绑定微信
public class SignBindWechatFragment extends MzBaseFragment {
    public SignBindWechatFragment() {

    }

    /**
     * Each instance gets an empty argument Bundle, and nothing in the fragment reads it back.
     */
    public static SignBindWechatFragment newInstance() {

        Bundle args = new Bundle();

        SignBindWechatFragment fragment = new SignBindWechatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_bind_wechat;
    }


    @BindView(R.id.bind_button)
    TextView bindButton;
    @BindView(R.id.right_button)
    TextView rightButton;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The labels are set in code here, so they replace whatever text the layout gives these
        // buttons.
        rightButton.setText("跳过");
        bindButton.setText("开始绑定");
    }

    /**
     * getActivity() is cast to SignStartActivity, so this fragment works only inside that
     * activity; any other host throws ClassCastException on the first tap.
     */
    @OnClick(R.id.bind_button)
    void bindWechat() {
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.startWechatLogin();
    }

    @OnClick(R.id.right_button)
    void skipBindWechat() {
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.goToSetAvatar();
    }

    @OnClick(R.id.back_view)
    void goBack() {
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.popFragment();
    }
}
