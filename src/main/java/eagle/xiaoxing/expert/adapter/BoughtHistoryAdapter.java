/*
 * Shows a growing list of HistoryInfo rows, each with title and info text, in a RecyclerView.
 * Callers fill the list through clearItems and addItems, and getLastItem reads its tail.
 * onBindViewHolder reads the same list by position. Each HistoryViewHolder gets its two views
 * bound in its constructor.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.user.HistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class BoughtHistoryAdapter extends RecyclerView.Adapter<BoughtHistoryAdapter.HistoryViewHolder> {
    private List<HistoryInfo> items = new ArrayList<>();

    /**
     * Returns this so a call can chain into addItems. It does not notify the RecyclerView itself,
     * so the refresh comes from a following addItems with a non-empty list.
     */
    public BoughtHistoryAdapter clearItems(){
        items.clear();
        return this;
    }

    public void addItems(List<HistoryInfo> historyInfos) {
        // An empty list adds nothing and skips the refresh; a null list throws
        // NullPointerException here.
        if (historyInfos.size() != 0) {
            items.addAll(historyInfos);
            notifyDataSetChanged();
        }
    }


    public HistoryInfo getLastItem() {
        if (items.size() > 0) {
            return items.get(items.size() - 1);
        } else {
            return null;
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryInfo historyInfo = items.get(position);
        holder.titleView.setText(historyInfo.getTitle());
        holder.infoView.setText(historyInfo.getInfo());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView titleView;

        @BindView(R.id.info)
        TextView infoView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
