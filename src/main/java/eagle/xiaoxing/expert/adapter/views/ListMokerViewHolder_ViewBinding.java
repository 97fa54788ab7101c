/*
 * Attaches the four view fields of a ListMokerViewHolder to views found by id under source, and
 * detaches them on unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class ListMokerViewHolder_ViewBinding implements Unbinder {
  private ListMokerViewHolder target;

  /**
   * Each lookup throws if its id is missing or the view is not of the given class, and the quoted
   * field name goes into that message, so construction binds either all four fields or none.
   */
  public ListMokerViewHolder_ViewBinding(ListMokerViewHolder target, View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_moker_avatar, "field 'avatarView'", SimpleDraweeView.class);
    target.programView = Utils.findRequiredViewAsType(source, R.id.item_moker_program, "field 'programView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_moker_title, "field 'titleView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.item_moker_data, "field 'dataView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListMokerViewHolder target = this.target;
    // Because target is set to null just after this check, unbind succeeds once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.programView = null;
    target.titleView = null;
    target.dataView = null;
  }
}
