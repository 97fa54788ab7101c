/*
 * Fills the seven annotated views of a CommentViewHolder from its item view, and on unbind drops
 * those references so the holder no longer points at the views.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what marks the binding as cleared.
     */
    private CommentViewHolder target;

    public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
        this.target = target;

        // Each call throws when its id is absent from the layout or the found view is not the
        // requested class; the quoted field name appears in that message.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'avatarView'", SimpleDraweeView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.favorButton = Utils.findRequiredViewAsType(source, R.id.favor_button, "field 'favorButton'", ImageView.class);
        target.favorNumView = Utils.findRequiredViewAsType(source, R.id.favor_num_view, "field 'favorNumView'", TextView.class);
        target.unfavorButton = Utils.findRequiredViewAsType(source, R.id.unfavor_button, "field 'unfavorButton'", ImageView.class);
        target.unfavorNumView = Utils.findRequiredViewAsType(source, R.id.unfavor_num_view, "field 'unfavorNumView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails fast at the check above.
        this.target = null;

        target.avatarView = null;
        target.commentView = null;
        target.nameView = null;
        target.favorButton = null;
        target.favorNumView = null;
        target.unfavorButton = null;
        target.unfavorNumView = null;
    }
}
