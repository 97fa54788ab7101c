/*
 * Wires a NoticeViewHolder.TextViewHolder to its item layout. The constructor finds the title,
 * time and avatar views and the unread circle by id and stores them in the holder's fields, and
 * unbind releases them again.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import eagle.xiaoxing.expert.R;

public class NoticeViewHolder$TextViewHolder_ViewBinding implements Unbinder {
    private NoticeViewHolder.TextViewHolder target;

    public NoticeViewHolder$TextViewHolder_ViewBinding(NoticeViewHolder.TextViewHolder target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.item_notice_title, "field 'titleView'", TextView.class);
        // circleView is the one view fetched untyped, as a plain View. Each lookup fails with an
        // exception that carries the quoted field name if source lacks that id.
        target.circleView = Utils.findRequiredView(source, R.id.item_notice_unread_circle, "field 'circleView'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.item_notice_time, "field 'timeView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_notice_avatar, "field 'avatarView'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        NoticeViewHolder.TextViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleView = null;
        target.circleView = null;
        target.timeView = null;
        target.avatarView = null;
    }
}
