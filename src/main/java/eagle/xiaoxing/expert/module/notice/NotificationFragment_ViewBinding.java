/*
 * Connects NotificationFragment's three view fields and the read-all click to views in its layout,
 * and undoes both in unbind. The click reaches onClickReadAll through a debouncing listener that
 * filters rapid repeat clicks. The read-all view is kept in a field so its listener can be removed
 * later.
 */
package eagle.xiaoxing.expert.module.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;
import eagle.xiaoxing.expert.widget.SpaceView;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View readAllView;

  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", MzRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleView'", TextView.class);
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'spaceView'", SpaceView.class);
    View view;
    // Looked up only to attach the click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.read_all_ll, "method 'onClickReadAll'");
    readAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReadAll();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // Calling unbind twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.titleView = null;
    target.spaceView = null;

    // Removing the listener stops the view from keeping a reference to the unbound fragment.
    readAllView.setOnClickListener(null);
    readAllView = null;
  }
}
