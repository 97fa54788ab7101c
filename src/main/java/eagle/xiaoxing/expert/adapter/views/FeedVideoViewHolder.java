/*
 * Shows one video as a feed card: cover, avatar, title, a program-and-time subtitle, a formatted
 * duration and a tag icon tied to the video's kind.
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
import eagle.xiaoxing.expert.entity.video.VideoInfo;
import eagle.xiaoxing.expert.util.TimeUtils;

public class FeedVideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private; the binding class in the same package assigns them.
     */
    @BindView(R.id.item_feedvideo_cover)
    SimpleDraweeView coverImageView;
    @BindView(R.id.item_feedvideo_tag)
    ImageView tagView;
    @BindView(R.id.item_feedvideo_avatar)
    SimpleDraweeView avatarImageView;
    @BindView(R.id.time_view)
    TextView timeTextView;
    @BindView(R.id.item_feedvideo_title)
    TextView titleTextView;
    @BindView(R.id.item_feedvideo_subtitle)
    TextView subtitleTextView;

    public FeedVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every view is rewritten on each call, so a recycled card keeps nothing from its previous
     * video.
     */
    public void bindVideo(VideoInfo info) {
        titleTextView.setText(info.getTitle());
        coverImageView.setImageURI(info.getCover());
        avatarImageView.setImageURI(info.getAvatar());
        subtitleTextView.setText(info.getProgramAndPubtime());
        timeTextView.setText(TimeUtils.formatDuration(info.getSeconds()));
        // Kind 1 shows the tag; any other kind hides it with INVISIBLE, which keeps its space so
        // the layout does not shift.
        if (info.getKind() == 1) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }
    }

}
