/*
 * Connects LocalVideoActivity's two view fields and its back-button handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up each view by id and fails
 * if one is missing; unbind may run only once.
 */
package eagle.xiaoxing.expert.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  private View closeActivityView;

  public LocalVideoActivity_ViewBinding(final LocalVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from source or the view is not of the requested type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'closeActivity'");
    closeActivityView = view;
    // The DebouncingOnClickListener filters rapid repeat clicks before calling closeActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    LocalVideoActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mainView = null;

    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
  }
}
