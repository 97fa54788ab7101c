/*
 * Holds the views of one comment row: avatar, name, text, and favor and unfavor buttons with their
 * counts.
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

public class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so adapters can fill these views directly; no bind logic lives here.
     */
    @BindView(R.id.user_avatar)
    public SimpleDraweeView avatarView;
    @BindView(R.id.comment_view)
    public TextView commentView;
    @BindView(R.id.name_view)
    public TextView nameView;
    @BindView(R.id.favor_button)
    public ImageView favorButton;
    @BindView(R.id.favor_num_view)
    public TextView favorNumView;
    @BindView(R.id.unfavor_button)
    public ImageView unfavorButton;
    @BindView(R.id.unfavor_num_view)
    public TextView unfavorNumView;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // Fills every annotated field from itemView; it must run before any field is read.
        ButterKnife.bind(this, itemView);
    }
}
