/*
 * Binds the info_view TextView into a ChannelViewHolder.AllViewHolder and releases it on unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class ChannelViewHolder$AllViewHolder_ViewBinding implements Unbinder {
    private ChannelViewHolder.AllViewHolder target;

    public ChannelViewHolder$AllViewHolder_ViewBinding(ChannelViewHolder.AllViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no info_view or that view is not a TextView; the quoted text
        // names the field in that error.
        target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelViewHolder.AllViewHolder target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoView = null;
    }
}
