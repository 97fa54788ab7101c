/*
 * Binds the date, info and value TextViews of an MscViewHolder by id under source and clears them
 * again in unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class MscViewHolder_ViewBinding implements Unbinder {
  private MscViewHolder target;

  /**
   * Lookups throw if an id is absent, so the row layout needs all three msc_item ids.
   */
  public MscViewHolder_ViewBinding(MscViewHolder target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.msc_item_date, "field 'dateView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.msc_item_info, "field 'infoView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.msc_item_value, "field 'valueView'", TextView.class);
  }

  @Override
  public void unbind() {
    MscViewHolder target = this.target;
    // Throws on any unbind after the first, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.infoView = null;
    target.valueView = null;
  }
}
