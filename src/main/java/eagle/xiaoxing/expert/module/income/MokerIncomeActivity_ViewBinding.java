/*
 * Fills MokerIncomeActivity's tab strip and view pager fields and puts a debounced click listener
 * on the close view that calls closeActivity. unbind clears the fields and removes the listener.
 */
package eagle.xiaoxing.expert.module.income;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

import eagle.xiaoxing.expert.R;

public class MokerIncomeActivity_ViewBinding implements Unbinder {
  private MokerIncomeActivity target;

  /**
   * Kept so that unbind can remove the listener it set on the close view.
   */
  private View closeButtonView;

  public MokerIncomeActivity_ViewBinding(final MokerIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", NavigationTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.closeView, "method 'closeActivity'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MokerIncomeActivity target = this.target;
    // A second call finds target already null and fails with this message, so the listener is
    // never removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
