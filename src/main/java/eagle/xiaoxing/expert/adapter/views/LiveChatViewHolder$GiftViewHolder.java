package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Gift message row in the live chat. Its view fields are filled by
 * LiveChatViewHolder$GiftViewHolder_ViewBinding.
 */
public class LiveChatViewHolder$GiftViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131296663)
    public SimpleDraweeView avatarView;
    @BindView(2131296687)
    public SimpleDraweeView giftView;
    @BindView(2131296716)
    public TextView nameView;

    @BindView(2131296726)
    public TextView timeView;

    protected LiveChatViewHolder$GiftViewHolder() {
        super(null);
    }
}
