/*
 * Looks up the cover, name, info, buy and bought views of a ChannelViewHolder.SingleViewHolder
 * from its item view, and clears those references on unbind.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class ChannelViewHolder$SingleViewHolder_ViewBinding implements Unbinder {
    private ChannelViewHolder.SingleViewHolder target;

    public ChannelViewHolder$SingleViewHolder_ViewBinding(ChannelViewHolder.SingleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another class,
        // so the layout must contain all five ids with these types.
        target.coverView = Utils.findRequiredViewAsType(source, R.id.item_channel_cover, "field 'coverView'", SimpleDraweeView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.item_channel_name, "field 'nameView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", TextView.class);
        target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
        target.boughtView = Utils.findRequiredViewAsType(source, R.id.area_bought, "field 'boughtView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChannelViewHolder.SingleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the check above and throw
        // instead of running twice.
        this.target = null;

        target.coverView = null;
        target.nameView = null;
        target.infoView = null;
        target.buyView = null;
        target.boughtView = null;
    }
}
