package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row with avatar, title and info. Its fields are filled by LiveFMViewHolder_ViewBinding.
 */
public class LiveFMViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131296663)
    public SimpleDraweeView avatarView;
    @BindView(2131296727)
    public TextView titleView;
    @BindView(2131296698)
    public TextView infoView;

    protected LiveFMViewHolder() {
        super(null);
    }
}
