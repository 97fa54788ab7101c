/*
 * Holds the nickname text, the avatar image and the icon of one user row, for the adapter to fill
 * directly through the public fields.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class UserInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_nickname)
    public TextView nameView;
    @BindView(R.id.item_userpic)
    public SimpleDraweeView avatarView;
    @BindView(R.id.item_moker_iv)
    public SimpleDraweeView mokerIcon;

    public UserInfoViewHolder(View itemView) {
        super(itemView);
        // The fields stay null until this bind call runs.
        ButterKnife.bind(this, itemView);
    }
}
