/*
 * Assigns the four views of an ItemViewHolder from its row and nulls them on unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong view class, so every row layout bound to this
    // holder needs all four ids, including the subtitle and tag that only some menu rows fill.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.item_center_button_subtitle, "field 'subTitleView'", TextView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.item_center_button_tag, "field 'tagView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.iconView = null;
    target.textView = null;
    target.subTitleView = null;
    target.tagView = null;
  }
}
