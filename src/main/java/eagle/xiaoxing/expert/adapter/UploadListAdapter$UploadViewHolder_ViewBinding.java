/*
 * Attaches the cover image, title, info and state views of an UploadListAdapter.UploadViewHolder
 * from its item view and nulls them all on unbind, after which a second unbind throws.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class UploadListAdapter$UploadViewHolder_ViewBinding implements Unbinder {
    private UploadListAdapter.UploadViewHolder holder;

    public UploadListAdapter$UploadViewHolder_ViewBinding(UploadListAdapter.UploadViewHolder target, View source) {
        this.holder = target;
        // coverView must be a SimpleDraweeView and the other three views TextViews. A missing id
        // or a wrong type throws, with the quoted field named in the message.
        target.coverView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverView'", SimpleDraweeView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateView'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadListAdapter.UploadViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // holder is cleared first so the null check above catches any later call.
            this.holder = null;
            target.coverView = null;
            target.titleView = null;
            target.infoView = null;
            target.stateView = null;
        }
    }
}
