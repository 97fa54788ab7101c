/*
 * Wires a PackageVideosActivity to its layout: the constructor finds three required views by id,
 * stores them in the activity's fields, and puts a debounced click listener on the back button
 * that calls onClickBackButton. unbind undoes both steps by clearing the fields and removing the
 * listener. It works only once, because a second call finds target already null and throws.
 */
package eagle.xiaoxing.expert.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class PackageVideosActivity_ViewBinding implements Unbinder {
  private PackageVideosActivity target;

  /**
   * Kept so that unbind can remove the click listener it placed on the back button.
   */
  private View backButtonView;

  public PackageVideosActivity_ViewBinding(final PackageVideosActivity target, View source) {
    this.target = target;

    View view;
    target.mainView = Utils.findRequiredViewAsType(source, R.id.recycler_both, "field 'mainView'", MzRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.spaceView, "field 'spaceView'", SpaceView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onClickBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    PackageVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.titleView = null;
    target.spaceView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
