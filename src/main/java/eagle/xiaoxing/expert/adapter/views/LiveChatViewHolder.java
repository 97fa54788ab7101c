/*
 * Declares the holders of live chat rows. Message and system rows bind their views in the
 * constructor and let their caller fade the text through setTextAlpha. The gift row only declares
 * its avatar, gift image, name and time views.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import eagle.xiaoxing.expert.R;

/**
 * Row holders of the live chat list (LiveChatAdapter): messages, system notices and gifts.
 */
public class LiveChatViewHolder {
    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text)
        public TextView textView;
        /**
         * The shalong and rank labels are public so the caller can fill them. They sit beside the
         * message text.
         */
        @BindView(R.id.tv_shalong)
        public TextView shalongTextView;
        @BindView(R.id.tv_rank)
        public TextView rankTextView;

        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Alpha runs from 0 (invisible) to 1 (opaque). It applies only to the message text, not to
         * the shalong or rank labels.
         */
        public void setTextAlpha(float o) {
            textView.setAlpha(o);
        }
    }

    /**
     * Uses the same item_text id as a message row but has no shalong or rank label.
     */
    public static class SystemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_text)
        public TextView textView;

        public SystemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTextAlpha(float o){
            textView.setAlpha(o);
        }
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_avatar)
        public SimpleDraweeView avatarView;
        @BindView(R.id.item_gift)
        public SimpleDraweeView giftView;
        @BindView(R.id.item_name)
        public TextView nameView;

        @BindView(R.id.item_time)
        public TextView timeView;

        protected GiftViewHolder() {
            super(null);
        }
    }
}
