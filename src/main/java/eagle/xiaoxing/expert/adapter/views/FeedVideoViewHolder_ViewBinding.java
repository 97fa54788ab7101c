/*
 * Connects the six views of a FeedVideoViewHolder to its item view and disconnects them on unbind;
 * the holder's fields are package-private, which works because this class shares its package.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class FeedVideoViewHolder_ViewBinding implements Unbinder {
  private FeedVideoViewHolder target;

  public FeedVideoViewHolder_ViewBinding(FeedVideoViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field from the quoted text,
    // so the card layout must provide all six ids.
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.item_feedvideo_cover, "field 'coverImageView'", SimpleDraweeView.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.item_feedvideo_tag, "field 'tagView'", ImageView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.item_feedvideo_avatar, "field 'avatarImageView'", SimpleDraweeView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_feedvideo_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.item_feedvideo_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedVideoViewHolder target = this.target;
    // Unbind works once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.tagView = null;
    target.avatarImageView = null;
    target.timeTextView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
