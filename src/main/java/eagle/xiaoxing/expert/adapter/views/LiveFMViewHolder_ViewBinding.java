/*
 * Fills a LiveFMViewHolder's avatar, title and info fields from views under source and clears them
 * on unbind. The lookups use item_live_avatar, item_live_title and item_live_state, so the info
 * field receives the view that carries the state id.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class LiveFMViewHolder_ViewBinding implements Unbinder {
  private LiveFMViewHolder target;

  public LiveFMViewHolder_ViewBinding(LiveFMViewHolder target, View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_live_avatar, "field 'avatarView'", SimpleDraweeView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'titleView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.item_live_state, "field 'infoView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveFMViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.titleView = null;
    target.infoView = null;
  }
}
