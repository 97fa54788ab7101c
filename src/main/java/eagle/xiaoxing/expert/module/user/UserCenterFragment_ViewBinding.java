/*
 * Looks up the fragment's RecyclerView by id in the given source view and assigns it to mainView.
 * unbind clears that field.
 */
package eagle.xiaoxing.expert.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mainView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above rather than run twice.
    this.target = null;

    target.mainView = null;
  }
}
