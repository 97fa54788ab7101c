/*
 * Shows a single-choice list in a RecyclerView: a fixed first row with a constant label, followed
 * by one row per ChannelSInfo. Row position p above 0 maps to channels.get(p - 1), and
 * selectedPosition records the chosen row, with 0 meaning the fixed row. Tapping a row records it
 * and redraws so only that row shows its image. getSelectedCid and getSelectedTitle read the
 * choice back.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

import eagle.xiaoxing.expert.entity.moker.ChannelSInfo;

import java.util.ArrayList;
import java.util.List;

public class UploadChannelAdapter extends RecyclerView.Adapter<UploadChannelAdapter.ChooseViewHolder> {
    /**
     * Holds a row index, not a channel index: 0 is the fixed first row, and n refers to
     * channels.get(n - 1).
     */
    private int selectedPosition = 0;

    public String getSelectedCid() {
        if (selectedPosition == 0) {
            // The fixed first row has no channel, so an empty cid is returned.
            return "";
        } else {
            ChannelSInfo selectedChannel = channels.get(selectedPosition - 1);
            return selectedChannel.getCid();
        }
    }

    public String getSelectedTitle() {
        if (selectedPosition == 0) {
            return "单期上传";
        } else {
            ChannelSInfo selectedChannel = channels.get(selectedPosition - 1);
            return selectedChannel.getTitle();
        }
    }

    private List<ChannelSInfo> channels = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy. selectedPosition is kept unless it falls past the new list, when it returns to 0.
     */
    public void setChannels(List<ChannelSInfo> channels) {
        this.channels = channels;
        // Valid rows run from 0 to channels.size(). With 3 channels, a selection of 3 is kept and
        // a selection of 5 is reset to 0.
        if (selectedPosition > channels.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public ChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
        return new ChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseViewHolder holder, int position) {
        if (position == 0) {
            String title = "单期上传";
            holder.nameView.setText(title);
        } else {
            ChannelSInfo channelSInfo = channels.get(position - 1);
            holder.nameView.setText(channelSInfo.getTitle());
        }
        if (position == selectedPosition) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds all rows, so the old row hides its image and this
                // one shows it.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the channel count for the fixed first row, so an empty channel list still
        // shows one row.
        return channels.size() + 1;
    }

    public class ChooseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_view)
        TextView nameView;

        @BindView(R.id.image)
        ImageView imageView;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
