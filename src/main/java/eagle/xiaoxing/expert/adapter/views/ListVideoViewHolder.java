/*
 * Shows one video in a list row: cover, formatted duration, title, a combined hot-and-publish-time
 * line, and a tag icon. The constructor binds the fields via ButterKnife, and bindInfo fills them
 * for each item.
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

public class ListVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_download_cover)
    SimpleDraweeView coverView;
    @BindView(R.id.item_download_tag)
    ImageView tagView;
    @BindView(R.id.item_download_time)
    TextView timeView;
    @BindView(R.id.item_download_title)
    TextView titleView;
    @BindView(R.id.item_download_data)
    TextView dataView;


    public ListVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindInfo(VideoInfo info) {
        coverView.setImageURI(info.getCover());
        timeView.setText(TimeUtils.formatDuration(info.getSeconds()));
        titleView.setText(info.getTitle());
        dataView.setText(info.getHotAndPubtime());

        // Only kind 1 shows the tag. Other kinds use INVISIBLE rather than GONE, so the icon's
        // space stays reserved and the rest of the row does not shift.
        if (info.getKind() == 1) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.INVISIBLE);
        }
    }
}
