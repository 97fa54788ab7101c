/*
 * Fills IncomeVideoPageView's three text fields and its recycler view from the source view, and
 * clears all four on unbind.
 */
package eagle.xiaoxing.expert.module.income;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class IncomeVideoPageView_ViewBinding implements Unbinder {
  private IncomeVideoPageView target;

  public IncomeVideoPageView_ViewBinding(IncomeVideoPageView target, View source) {
    this.target = target;

    target.currentView = Utils.findRequiredViewAsType(source, R.id.currentView, "field 'currentView'", TextView.class);
    target.followView = Utils.findRequiredViewAsType(source, R.id.followView, "field 'followView'", TextView.class);
    target.donateView = Utils.findRequiredViewAsType(source, R.id.donateView, "field 'donateView'", TextView.class);
    // The field is called mainView but its layout id is income_video_recyclerview; the string
    // names the field in the error raised when the view is missing.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.income_video_recyclerview, "field 'mainView'", MzRecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeVideoPageView target = this.target;
    // A second call finds target already null and fails with this message, not with a
    // NullPointerException on the lines below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentView = null;
    target.followView = null;
    target.donateView = null;
    target.mainView = null;
  }
}
