/*
 * Connects a NoticeViewHolder.VideoViewHolder to its row layout. The constructor finds the same
 * title, unread circle, time and avatar ids as the text notice, plus a cover image, and assigns
 * them to the holder. unbind drops the holder and nulls those five fields.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import eagle.xiaoxing.expert.R;

public class NoticeViewHolder$VideoViewHolder_ViewBinding implements Unbinder {
    private NoticeViewHolder.VideoViewHolder target;

    public NoticeViewHolder$VideoViewHolder_ViewBinding(NoticeViewHolder.VideoViewHolder target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_notice_title, "field 'titleView'", TextView.class);
        // Every other lookup also checks the view's class, while the circle stays a plain View. A
        // missing id stops construction with an error that names the quoted field.
        target.circleView = Utils.findRequiredView(source, R.id.item_notice_unread_circle, "field 'circleView'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.item_notice_time, "field 'timeView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_notice_avatar, "field 'avatarView'", SimpleDraweeView.class);
        target.coverView = Utils.findRequiredViewAsType(source, R.id.item_notice_cover, "field 'coverView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        NoticeViewHolder.VideoViewHolder target = this.target;
        // target is cleared before the holder's fields, and a repeated call finds it null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleView = null;
        target.circleView = null;
        target.timeView = null;
        target.avatarView = null;
        target.coverView = null;
    }
}
