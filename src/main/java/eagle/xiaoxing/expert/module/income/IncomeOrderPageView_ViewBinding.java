/*
 * Sets IncomeOrderPageView's mainView field to the required MzRecyclerView with id mainView found
 * in the source view, and unbind sets that field back to null; a second unbind throws because
 * target has already been cleared.
 */
package eagle.xiaoxing.expert.module.income;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class IncomeOrderPageView_ViewBinding implements Unbinder {
  private IncomeOrderPageView target;

  public IncomeOrderPageView_ViewBinding(IncomeOrderPageView target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MzRecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeOrderPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
  }
}
