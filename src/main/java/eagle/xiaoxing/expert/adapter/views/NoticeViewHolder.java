/*
 * Fills notification rows from a NoticeInfo. Both holders bind their views in the constructor and
 * follow the same steps in bind. A read flag of 0 shows the unread dot and any other value hides
 * it. The message becomes the title, the timestamp becomes relative text through
 * TimeUtils.formatRelativeTime, and the thumbnail loads into the avatar. The video holder does all
 * of this and also loads the notice's cover image.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.explore.NoticeInfo;
import eagle.xiaoxing.expert.util.TimeUtils;

/**
 * Row holders of the notification list (NoticeAdapter): text notices and video notices.
 */
public class NoticeViewHolder {
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notice_avatar)
        SimpleDraweeView avatarView;
        @BindView(R.id.item_notice_title)
        TextView titleView;
        @BindView(R.id.item_notice_unread_circle)
        View circleView;
        @BindView(R.id.item_notice_time)
        TextView timeView;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(NoticeInfo noticeInfo) {
            // INVISIBLE, unlike GONE, keeps the dot's space, so the row's layout stays the same
            // whether the notice is read or not. Both cases are set because a recycled holder
            // keeps the last row's state.
            if (noticeInfo.getRead() == 0) {
                this.circleView.setVisibility(View.VISIBLE);
            } else {
                this.circleView.setVisibility(View.INVISIBLE);
            }
            this.titleView.setText(noticeInfo.getMessage());
            // The relative text is worked out at bind time, so it reflects the moment the row is
            // shown, not when the data arrived.
            this.timeView.setText(TimeUtils.formatRelativeTime(noticeInfo.getTimestamp()));
            this.avatarView.setImageURI(noticeInfo.getThumbnail());
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notice_avatar)
        SimpleDraweeView avatarView;
        @BindView(R.id.item_notice_cover)
        SimpleDraweeView coverView;
        @BindView(R.id.item_notice_title)
        TextView titleView;
        @BindView(R.id.item_notice_unread_circle)
        View circleView;
        @BindView(R.id.item_notice_time)
        TextView timeView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Repeats TextViewHolder.bind step for step and adds only the cover. A change to the
         * shared steps has to be made in both methods.
         */
        public void bind(NoticeInfo noticeInfo) {
            if (noticeInfo.getRead() == 0) {
                this.circleView.setVisibility(View.VISIBLE);
            } else {
                this.circleView.setVisibility(View.INVISIBLE);
            }
            this.titleView.setText(noticeInfo.getMessage());
            this.timeView.setText(TimeUtils.formatRelativeTime(noticeInfo.getTimestamp()));
            this.avatarView.setImageURI(noticeInfo.getThumbnail());
            this.coverView.setImageURI(noticeInfo.getCover());
        }
    }
}
