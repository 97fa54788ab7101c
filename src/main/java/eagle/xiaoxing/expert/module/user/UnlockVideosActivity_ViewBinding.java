/*
 * Wires UnlockVideosActivity's title and recycler fields to views looked up by id in the given
 * source view. It routes clicks on the close view to closeActivity through a debouncing listener.
 * unbind clears those fields and the listener, and it works once only.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class UnlockVideosActivity_ViewBinding implements Unbinder {
  private UnlockVideosActivity target;

  /**
   * The close view is kept only so unbind can detach its listener, since the activity has no field
   * for it.
   */
  private View closeClickView;

  public UnlockVideosActivity_ViewBinding(final UnlockVideosActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainView'", MzRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'closeActivity'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    UnlockVideosActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mainView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
