/*
 * Binds the four fields of the GiftViewHolder nested in LiveChatViewHolder: the avatar and gift
 * icon as SimpleDraweeView, and the name and time as TextView. unbind releases them and drops the
 * holder reference.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class LiveChatViewHolder$GiftViewHolder_ViewBinding implements Unbinder {
  private LiveChatViewHolder.GiftViewHolder target;


  /**
   * Each view is found by id under source and cast to the stated class. A missing id or mismatched
   * type throws, naming the field.
   */
  public LiveChatViewHolder$GiftViewHolder_ViewBinding(LiveChatViewHolder.GiftViewHolder target, View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_live_avatar, "field 'avatarView'", SimpleDraweeView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.live_gift_name, "field 'nameView'", TextView.class);
    target.giftView = Utils.findRequiredViewAsType(source, R.id.live_gift_icon, "field 'giftView'", SimpleDraweeView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.live_gift_time, "field 'timeView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveChatViewHolder.GiftViewHolder target = this.target;
    // unbind nulls target right after this check, so only the first call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.giftView = null;
    target.timeView = null;
  }
}
