/*
 * Fills IncomeOtherPageView's four view fields from the source view and clears them again on
 * unbind.
 */
package eagle.xiaoxing.expert.module.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class IncomeOtherPageView_ViewBinding implements Unbinder {
  private IncomeOtherPageView target;

  public IncomeOtherPageView_ViewBinding(IncomeOtherPageView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id, or a view of the wrong type, fails here instead of
    // leaving a null field.
    target.thaView = Utils.findRequiredViewAsType(source, R.id.thaView, "field 'thaView'", TextView.class);
    target.thbView = Utils.findRequiredViewAsType(source, R.id.thbView, "field 'thbView'", TextView.class);
    target.thcView = Utils.findRequiredViewAsType(source, R.id.thcView, "field 'thcView'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MzRecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeOtherPageView target = this.target;
    // A second call finds target already null and fails with this message, not with a
    // NullPointerException on the lines below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thaView = null;
    target.thbView = null;
    target.thcView = null;
    target.mainView = null;
  }
}
