/*
 * Wires the five fields of a ListVideoViewHolder to views under source by id, and nulls them again
 * in unbind. These are the same item_download ids, with the same field names, that
 * LocalVideoViewHolder's binding looks up.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class ListVideoViewHolder_ViewBinding implements Unbinder {
  private ListVideoViewHolder target;

  /**
   * A missing id or wrong view class makes the lookup throw with the quoted field name, so
   * construction either binds all five fields or fails.
   */
  public ListVideoViewHolder_ViewBinding(ListVideoViewHolder target, View source) {
    this.target = target;

    target.coverView = Utils.findRequiredViewAsType(source, R.id.item_download_cover, "field 'coverView'", SimpleDraweeView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.item_download_tag, "field 'tagView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_download_time, "field 'timeView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_download_title, "field 'titleView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.item_download_data, "field 'dataView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListVideoViewHolder target = this.target;
    // Reached when unbind runs a second time, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverView = null;
    target.tagView = null;
    target.timeView = null;
    target.titleView = null;
    target.dataView = null;
  }
}
