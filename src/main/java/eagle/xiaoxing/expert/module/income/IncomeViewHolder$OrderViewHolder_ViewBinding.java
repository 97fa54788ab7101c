/*
 * Fills an order row holder's three text fields, aView, bView and cView, from the row's source
 * view by matching ids, and nulls them on unbind. A missing or wrongly typed view makes the
 * constructor fail, and calling unbind twice throws because target is cleared on the first call.
 */
package eagle.xiaoxing.expert.module.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class IncomeViewHolder$OrderViewHolder_ViewBinding implements Unbinder {
  private IncomeViewHolder.OrderViewHolder target;

  public IncomeViewHolder$OrderViewHolder_ViewBinding(IncomeViewHolder.OrderViewHolder target,
      View source) {
    this.target = target;

    target.aView = Utils.findRequiredViewAsType(source, R.id.aView, "field 'aView'", TextView.class);
    target.bView = Utils.findRequiredViewAsType(source, R.id.bView, "field 'bView'", TextView.class);
    target.cView = Utils.findRequiredViewAsType(source, R.id.cView, "field 'cView'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeViewHolder.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aView = null;
    target.bView = null;
    target.cView = null;
  }
}
