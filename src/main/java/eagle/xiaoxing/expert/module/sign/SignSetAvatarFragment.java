/*
 * Runs the avatar step of sign-up. Tapping the avatar opens a PictureDialogFragment through the
 * activity's platform fragment manager. setAvatar shows a chosen image file in the Fresco view.
 * The next button starts disabled; once enabled it calls goToSetName, and back pops the fragment.
 */
package eagle.xiaoxing.expert.module.sign;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.widget.PictureDialogFragment;

import java.io.File;

public class SignSetAvatarFragment extends MzBaseFragment {

    public SignSetAvatarFragment() {

    }

    public static SignSetAvatarFragment newInstance() {

        Bundle args = new Bundle();

        SignSetAvatarFragment fragment = new SignSetAvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_set_avatar;
    }

    @BindView(R.id.next_button)
    TextView nextButton;
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;

    /**
     * Enabling also switches to the blue background and disabling to the gray one. initData starts
     * the button disabled, so next does nothing until setNextEnabled(true) is called.
     */
    public void setNextEnabled(boolean active) {
        if (active) {
            nextButton.setEnabled(true);
            nextButton.setBackgroundResource(R.drawable.shape_blue_button_bg);
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.shape_gray_button_bg);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        nextButton.setText("下一步");
        setNextEnabled(false);
    }

    /**
     * The file is turned into a file URI and SimpleDraweeView loads the image from it.
     */
    public void setAvatar(File file) {
        Uri uri = Uri.fromFile(file);
        avatarView.setImageURI(uri);
    }


    @OnClick(R.id.next_button)
    void nextStep() {
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.goToSetName();
    }

    @OnClick(R.id.back_view)
    void goBack() {
        SignStartActivity activity = (SignStartActivity) getActivity();
        activity.popFragment();
    }

    @OnClick(R.id.avatar_view)
    void chooseAvatar() {
        // Each tap shows a new dialog under the tag "pictureDialogFragment".
        PictureDialogFragment pictureDialogFragment = new PictureDialogFragment();
        pictureDialogFragment.show(getActivity().getFragmentManager(), "pictureDialogFragment");
    }
}
