/*
 * Fills channel-list rows. SingleViewHolder sets the cover image, the name and the update text,
 * and shows either a price tag or a bought marker depending on the channel's buy state.
 * AllViewHolder only holds an info text for its caller to set. Each holder binds its fields with
 * ButterKnife in its constructor, so the views are ready as soon as the holder exists.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.ChannelInfo;

/**
 * Row holders of the channel list (ChannelAdapter): the all-channels row and one channel.
 */
public class ChannelViewHolder {
    public static class AllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_view)
        public TextView infoView;

        public AllViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields stay null until this bind runs, so it must come before any
            // field is read.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SingleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_channel_cover)
        SimpleDraweeView coverView;
        @BindView(R.id.item_channel_name)
        TextView nameView;
        @BindView(R.id.info_view)
        TextView infoView;
        /**
         * This view is public, unlike the holder's other views, so code outside this package can
         * reach the price tag.
         */
        @BindView(R.id.buy_view)
        public TextView buyView;
        @BindView(R.id.area_bought)
        LinearLayout boughtView;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A buy state of exactly 1 counts as bought, and any other value as not bought. Both
         * branches set both views because a recycled holder keeps the visibility from the row it
         * showed before.
         */
        public void bindChannel(ChannelInfo info) {
            coverView.setImageURI(info.getCover());
            nameView.setText(info.getName());
            infoView.setText(info.getUpdateState());
            if (info.getBuy_state() != 1) {
                buyView.setVisibility(View.VISIBLE);
                // Shows one decimal after a yuan sign, so a price of 9.9 gives "￥9.9" and 12 gives
                // "￥12.0". The default locale decides the decimal mark.
                String p = String.format("￥%.1f", info.getPrice());
                buyView.setText(p);
                boughtView.setVisibility(View.GONE);
            } else {
                buyView.setVisibility(View.GONE);
                boughtView.setVisibility(View.VISIBLE);
            }
        }
    }
}
