/*
 * Renders one live entry on the home list: an avatar or a fallback image, the title, and a state
 * tag.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;

public class HomeLiveHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_avatar)
    public SimpleDraweeView avatarView;
    @BindView(R.id.default_avatar)
    public ImageView defaultView;
    @BindView(R.id.item_title)
    public TextView titleView;
    @BindView(R.id.state_view)
    public TextView stateView;

    public HomeLiveHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * All three parts are rewritten on every call, so a recycled row carries nothing from a prior
     * entry.
     */
    public void bindLive(HomeLiveInfo info) {
        String avatarUrl = info.getAvatar();
        // An empty URL swaps in the default image, and the two views are toggled together so
        // exactly one is visible; getAvatar must not return null.
        if (avatarUrl.length() > 0) {
            avatarView.setImageURI(info.getAvatar());
            defaultView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
        } else {
            defaultView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.GONE);
        }
        titleView.setText(info.getTitle());
        // States 0 and 1 show the tag with their own text and background colour; any other value,
        // for example 2, removes it with GONE.
        if (info.getState() == 0) {
            stateView.setText("直播预告");
            stateView.setBackgroundResource(R.color.live_state_notice_bg);
            stateView.setVisibility(View.VISIBLE);
        } else if (info.getState() == 1) {
            stateView.setText("正在直播");
            stateView.setBackgroundResource(R.color.live_state_live_bg);
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setText("");
            stateView.setVisibility(View.GONE);
        }
    }
}
