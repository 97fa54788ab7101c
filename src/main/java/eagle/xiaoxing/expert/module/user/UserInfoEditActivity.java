/*
 * Lets the user edit their display name and avatar, starting from stored user data. The name field
 * stays unfocusable until the edit button is tapped, and tapping the avatar opens
 * PictureDialogFragment. Results come back through onActivityResult: requests 200 and 201 start
 * cropping and remember the crop Uri, and request 202 decodes that Uri and saves it to
 * croppedFile. saveChange checks the name length, uploads croppedFile with the name, and on
 * success stores and shows the server's values.
 */
package eagle.xiaoxing.expert.module.user;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.app.EventData;
import eagle.xiaoxing.expert.entity.user.UserInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.widget.PictureDialogFragment;

import java.io.File;
import java.io.InputStream;

public class UserInfoEditActivity extends MzBaseActivity {
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.user_name_view)
    EditText nameView;
    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.right)
    TextView rightView;

    /**
     * Stays null until a crop result is decoded and saved; saveChange passes it to uploadUserInfo
     * as it is.
     */
    private File croppedFile;
    /**
     * Holds the Uri returned by Navigator.cropImage, which request 202 reads back.
     */
    private Uri pickedUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("编辑信息");
        rightView.setText("保存");
        rightView.setTextColor(getResources().getColor(R.color.colorPrimary));
        AppUserData info = MzApplication.getUserData();

        avatarView.setImageURI(info.getAvatar());
        nameView.setText(info.getName());
        phoneView.setText(info.getPhone());

        // Keeps the name read-only until focusEdit makes it focusable.
        nameView.setFocusable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results of any request are ignored and leave pickedUri and
        // croppedFile unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 200:
                // For request 200 the source image arrives as a pending event of type 2 whose data
                // must be a Uri, not through the result intent.
                EventData dataBean = MzApplication.getInstance().takePendingEvent(2);
                if (dataBean != null) {
                    Uri uri = (Uri) dataBean.getData();
                    pickedUri = Navigator.cropImage(this, uri);
                }
                break;
            case 201:
                pickedUri = Navigator.cropImage(this, data.getData());
                break;
            case 202:
                // No crop was started, so there is nothing to read.
                if (pickedUri == null) return;
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(pickedUri);
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and that
                    // null is passed on to saveBitmap.
                    File file = FileUtils.saveBitmap(BitmapFactory.decodeStream(in), null, true);
                    // Assigned even when null, so a failed save clears any earlier crop and the
                    // next save sends no image.
                    croppedFile = file;
                    if (file != null) {
                        avatarView.setImageURI(Uri.fromFile(file));
                    } else {
                        DialogUtils.showToast("裁剪失败，请确保应用拥有存储权限");
                    }
                } catch (Exception e) {
                    DialogUtils.showToast("裁剪失败");
                } finally {
                    // The stream is closed on every path, and a failure while closing is ignored
                    // so it cannot mask the outcome above.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            default:

                break;
        }
    }

    @OnClick(R.id.close)
    void closeActivity() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @OnClick(R.id.edit_user_name_btn)
    void focusEdit() {
        if (!RepeatClickGuard.allowClick("set_name")) return;
        nameView.setFocusable(true);
        nameView.setFocusableInTouchMode(true);
        nameView.requestFocus();
        // Asks for the soft keyboard to stay visible while the name is being edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @OnClick(R.id.avatar_view)
    void setUserAvatar() {
        if (!RepeatClickGuard.allowClick("set_avatar")) return;
        PictureDialogFragment pictureDialogFragment = new PictureDialogFragment();
        pictureDialogFragment.show(getFragmentManager(), "pictureDialogFragment");
    }

    @OnClick(R.id.right)
    void saveChange() {
        if (!RepeatClickGuard.allowClick("save_change")) return;
        String userName = nameView.getText().toString();

        // length() counts UTF-16 chars. A name of 12 Chinese characters passes, 13 is rejected,
        // and an empty field is refused before any request.
        if(userName.length() <= 0) {
            DialogUtils.showToast("用户名不能为空");
            return;
        } else if (userName.length() > 12) {
            DialogUtils.showToast("用户名不能超过12个字符");
            return;
        }

        ApiClient.getApiRequester().uploadUserInfo(croppedFile, userName).enqueue(new MzRequestCallback<UserInfo>() {

            @Override
            public void onDataReceived(UserInfo data) {
                // Local data takes the name and avatar the server returned, not the typed text, so
                // the server has the last word on both.
                AppUserData info = MzApplication.getUserData();
                info.setName(data.getName());
                info.setAvatar(data.getAvatar());

                MzApplication.saveUserData();

                avatarView.setImageURI(data.getAvatar());
                nameView.setText(data.getName());

                // Locks the name again until the edit button is tapped.
                nameView.setFocusable(false);

                DialogUtils.showToast("保存成功");
            }

        });
    }
}
