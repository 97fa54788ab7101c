/*
 * Connects a ListLiveHolder to the child views of its item view and later releases them. The
 * constructor looks up each id under source and writes the view into the matching holder field.
 * unbind clears those fields again and works only once per binding object.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class ListLiveHolder_ViewBinding implements Unbinder {
  private ListLiveHolder target;

  /**
   * findRequiredViewAsType throws, using the quoted field name in its message, when an id is
   * absent or the view has another class, so the layout must carry all seven ids.
   */
  public ListLiveHolder_ViewBinding(ListLiveHolder target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_live_cover, "field 'coverView'", SimpleDraweeView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.item_live_share, "field 'shareView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'titleView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.item_live_state, "field 'stateView'", TextView.class);
    target.mokerView = Utils.findRequiredViewAsType(source, R.id.item_live_moker, "field 'mokerView'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.item_live_tag, "field 'tagView'", TextView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.item_live_buy, "field 'buyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListLiveHolder target = this.target;
    // target is nulled right after this check, so a second call to unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.shareView = null;
    target.titleView = null;
    target.stateView = null;
    target.mokerView = null;
    target.tagView = null;
    target.buyView = null;
  }
}
