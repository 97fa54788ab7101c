/*
 * Fills a settlement row holder's four text fields from the row's source view, and nulls them on
 * unbind; calling unbind twice throws because target is cleared on the first call.
 */
package eagle.xiaoxing.expert.module.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class IncomeViewHolder$SettleViewHolder_ViewBinding implements Unbinder {
  private IncomeViewHolder.SettleViewHolder target;

  public IncomeViewHolder$SettleViewHolder_ViewBinding(IncomeViewHolder.SettleViewHolder target,
      View source) {
    this.target = target;

    target.aView = Utils.findRequiredViewAsType(source, R.id.aView, "field 'aView'", TextView.class);
    target.bView = Utils.findRequiredViewAsType(source, R.id.bView, "field 'bView'", TextView.class);
    // cView is the only field here whose id, item_income_other_td_3_text, does not match its field
    // name, so a change to the layout must keep that id.
    target.cView = Utils.findRequiredViewAsType(source, R.id.item_income_other_td_3_text, "field 'cView'", TextView.class);
    target.dView = Utils.findRequiredViewAsType(source, R.id.dView, "field 'dView'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeViewHolder.SettleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aView = null;
    target.bView = null;
    target.cView = null;
    target.dView = null;
  }
}
