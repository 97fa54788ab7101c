/*
 * Binds the three TextView fields of LiveChatViewHolder's MsgViewHolder to the content, belong and
 * rank views of a chat message item, and clears them in unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class LiveChatViewHolder$MsgViewHolder_ViewBinding implements Unbinder {
  private LiveChatViewHolder.MsgViewHolder target;

  /**
   * Lookups throw when an id is missing, so the item layout must include all three ids.
   */
  public LiveChatViewHolder$MsgViewHolder_ViewBinding(LiveChatViewHolder.MsgViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.live_msg_content, "field 'textView'", TextView.class);
    target.shalongTextView = Utils.findRequiredViewAsType(source, R.id.live_msg_belong, "field 'shalongTextView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.live_msg_rank, "field 'rankTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveChatViewHolder.MsgViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.shalongTextView = null;
    target.rankTextView = null;
  }
}
