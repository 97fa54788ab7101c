/*
 * Connects a SignWelcomeFragment to its layout. It fills the background image field and sends
 * debounced clicks on the WeChat and phone views to the fragment's two login methods. It keeps
 * those two views so unbind can remove their listeners and clear every reference; a second unbind
 * throws.
 */
package eagle.xiaoxing.expert.module.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class SignWelcomeFragment_ViewBinding implements Unbinder {
  private SignWelcomeFragment target;

  private View loginWechatView;

  private View loginPhoneView;

  public SignWelcomeFragment_ViewBinding(final SignWelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.registerView = Utils.findRequiredViewAsType(source, R.id.registerView, "field 'registerView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.loginWechatView, "method 'loginWithWechat'");
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginPhoneView, "method 'loginWithPhone'");
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithPhone();
      }
    });
  }

  @Override
  public void unbind() {
    SignWelcomeFragment target = this.target;
    // Clearing target first makes a later unbind fail at once instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerView = null;

    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
  }
}
