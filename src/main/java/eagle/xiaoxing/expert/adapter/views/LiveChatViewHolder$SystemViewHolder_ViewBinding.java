/*
 * Binds the single text field of LiveChatViewHolder's SystemViewHolder to live_msg_content, the
 * same id the message holder uses for its content view, and clears it on unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class LiveChatViewHolder$SystemViewHolder_ViewBinding implements Unbinder {
  private LiveChatViewHolder.SystemViewHolder target;

  public LiveChatViewHolder$SystemViewHolder_ViewBinding(LiveChatViewHolder.SystemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.live_msg_content, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveChatViewHolder.SystemViewHolder target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
