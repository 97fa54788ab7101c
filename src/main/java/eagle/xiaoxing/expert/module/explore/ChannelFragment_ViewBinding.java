/*
 * Connects ChannelFragment to its inflated layout. The constructor finds the title text, the list
 * view and the back button by id, and wires the button to onClickBackButton through Butter Knife's
 * debouncing listener. unbind clears those references and the listener, and it can run only once.
 */
package eagle.xiaoxing.expert.module.explore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  private View viewBackButton;

  public ChannelFragment_ViewBinding(final ChannelFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleView'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", MzRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onClickBackButton'");
    // The button is kept in a field so that unbind can remove its listener later.
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelFragment target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mainView = null;

    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
