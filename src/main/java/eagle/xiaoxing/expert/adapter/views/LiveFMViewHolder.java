/*
 * Declares an avatar, title and info field for a list row, annotated for ButterKnife binding, with
 * no bind method of its own.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import eagle.xiaoxing.expert.R;

public class LiveFMViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_avatar)
    public SimpleDraweeView avatarView;
    @BindView(R.id.item_title)
    public TextView titleView;
    @BindView(R.id.item_info)
    public TextView infoView;

    protected LiveFMViewHolder() {
        super(null);
    }
}
