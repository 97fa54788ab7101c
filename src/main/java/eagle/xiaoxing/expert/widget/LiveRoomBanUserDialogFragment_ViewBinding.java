/*
 * The constructor assigns the avatar and name views of the fragment and sets a debounced listener
 * on the submit view that calls the fragment's submit. The submit view is kept only for unbind,
 * which clears the fields and the listener and throws when called twice.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

/**
 * Fills the fragment's avatar and name fields and wires the submit click. unbind undoes both.
 */
public class LiveRoomBanUserDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private LiveRoomBanUserDialogFragment target;

  private View submitClickTarget;

  public LiveRoomBanUserDialogFragment_ViewBinding(final LiveRoomBanUserDialogFragment target, View source) {
    this.target = target;

    // A required lookup throws with the quoted description when the id is absent or the view is of
    // another type.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.view_avatar, "field 'avatarView'", SimpleDraweeView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.view_name, "field 'nameView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.view_submit, "method 'submit'");
    submitClickTarget = view;
    // Debounced: one click passes until the listener's main-thread reset runs, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomBanUserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;

    // Removes the listener that holds the fragment through the anonymous class.
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;
  }
}
