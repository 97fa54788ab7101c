/*
 * Shows a channel list in a RecyclerView, with a single summary header in front of the channel
 * rows. The header takes adapter position 0, so channel i appears at position i + 1 and the item
 * count is always one more than the list size. The header text comes from the total and price
 * values held by the adapter, and each row forwards clicks to a ChannelListener. Only addChannels
 * and clear refresh the list, so values set through setPrice or setTotal appear only after a later
 * rebind.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.ChannelViewHolder;
import eagle.xiaoxing.expert.entity.moker.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChannelInfo> channels;
    private ChannelListener listener;

    /**
     * Issue count and per-issue price for the header text; both stay 0 until their setters are
     * called.
     */
    private int total;
    private float price;

    public ChannelAdapter(ChannelListener listener) {
        channels = new ArrayList<>();
        total = 0;
        price = 0;
        this.listener = listener;
    }

    /**
     * Does not notify the list, so chain it before addChannels or clear, e.g.
     * clear().setPrice(p).setTotal(n), to get the new value drawn.
     */
    public ChannelAdapter setPrice(float price) {
        this.price = price;
        return this;
    }

    public ChannelAdapter setTotal(int total) {
        this.total = total;
        return this;
    }

    /**
     * Appends rather than replaces, so callers reloading from scratch call clear first.
     */
    public void addChannels(List<ChannelInfo> channels) {
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    public ChannelAdapter clear() {
        channels.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * 多一个头部
     */
    @Override
    public int getItemCount() {
        // An empty channel list still gives a count of 1, so the header is always shown.
        return channels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 is a channel row; onCreateViewHolder relies on these
        // same two values.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_4_channel_all_header, parent, false);
            return new ChannelViewHolder.AllViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_4_channel, parent, false);
            return new ChannelViewHolder.SingleViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelViewHolder.AllViewHolder) {
            ChannelViewHolder.AllViewHolder holderItem = (ChannelViewHolder.AllViewHolder) holder;
            // With total 12 and price 9.9 the "%.1f" format produces the header text with 12 and
            // 9.9; a price of 10 would print as 10.0.
            String info = String.format("总更新%d期 ￥%.1f元/期", total, price);
            holderItem.infoView.setText(info);
        } else {
            ChannelViewHolder.SingleViewHolder holderItem = (ChannelViewHolder.SingleViewHolder) holder;
            // Subtracting 1 maps adapter position 1 to channels.get(0).
            final ChannelInfo info = channels.get(position - 1); // 头部占了一个
            holderItem.bindChannel(info);

            holderItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row opens the channel by id and name, while the buy button below
                    // passes the whole ChannelInfo.
                    listener.onChannelClick(info.getCid(), info.getName());
                }
            });

            holderItem.buyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBuyClick(info);
                }
            });
        }
    }

    public interface ChannelListener {
        void onChannelClick(String cid, String name);
        void onBuyClick(ChannelInfo info);
    }
}
