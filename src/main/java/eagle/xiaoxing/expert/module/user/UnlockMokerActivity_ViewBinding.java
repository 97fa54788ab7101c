/*
 * Binds UnlockMokerActivity's two view fields and its back-button handler to views of its layout,
 * and clears them in unbind. The constructor fails on a missing id or wrong type; unbind may run
 * only once.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class UnlockMokerActivity_ViewBinding implements Unbinder {
  private UnlockMokerActivity target;

  private View closeActivityView;

  public UnlockMokerActivity_ViewBinding(final UnlockMokerActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // The field is cast to MzRecyclerView, so the layout's view must be that class.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.unlock_main_view, "field 'mainView'", MzRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'closeActivity'");
    closeActivityView = view;
    // Clicks pass through the debouncing listener before closeActivity runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    UnlockMokerActivity target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mainView = null;

    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
  }
}
