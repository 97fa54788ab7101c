/*
 * Finds the avatar, default image, title and state views of a HomeLiveHolder and clears them on
 * unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class HomeLiveHolder_ViewBinding implements Unbinder {
  private HomeLiveHolder target;

  public HomeLiveHolder_ViewBinding(HomeLiveHolder target, View source) {
    this.target = target;

    // Throws if an id is absent or its view is not the named class; the layout must hold all four.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'avatarView'", SimpleDraweeView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.default_avatar, "field 'defaultView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeLiveHolder target = this.target;
    // The null target doubles as the already-unbound marker, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.defaultView = null;
    target.titleView = null;
    target.stateView = null;
  }
}
