/*
 * Connects UserInfoEditActivity's five view fields to views looked up in a source view. It
 * attaches debouncing click listeners that call setUserAvatar, saveChange, closeActivity and
 * focusEdit. The avatar and right views serve as both fields and click targets, so each is found
 * once and then cast. unbind nulls the target, clears the fields and removes all four listeners,
 * and it can run once only.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  private UserInfoEditActivity target;

  /**
   * These four references exist only so unbind can detach the listeners; close and
   * edit_user_name_btn have no matching field on the activity.
   */
  private View avatarClickView;
  private View saveClickView;
  private View closeClickView;
  private View focusClickView;

  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_view, "field 'avatarView' and method 'setUserAvatar'");
    // The view found above is reused and checked against SimpleDraweeView, so one lookup serves
    // both the field and the click target.
    target.avatarView = Utils.castView(view, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    avatarClickView = view;
    // This debouncing listener works together with the RepeatClickGuard inside setUserAvatar, so a
    // tap passes two filters before the dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserAvatar();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'nameView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'rightView' and method 'saveChange'");
    // Same pattern as the avatar: the save view is both the rightView field and the saveChange
    // trigger.
    target.rightView = Utils.castView(view, R.id.right, "field 'rightView'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closeActivity'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_name_btn, "method 'focusEdit'");
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusEdit();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.phoneView = null;
    target.titleView = null;
    target.rightView = null;

    // Listeners are removed so the views no longer call back into an activity whose fields are now
    // null.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
  }
}
