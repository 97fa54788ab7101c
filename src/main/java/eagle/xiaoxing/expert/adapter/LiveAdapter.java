/*
 * Lists live rooms in one of two layouts, chosen once in the constructor: home-page cards when
 * viewType is 0, or full list rows otherwise. getItemViewType returns that same value for every
 * position, so onCreateViewHolder builds only one kind of holder per adapter. Clicks go to a
 * LiveListener. Home cards only ask to enter a room, while list rows either enter or start a
 * purchase based on ownership and also offer sharing.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.HomeLiveHolder;
import eagle.xiaoxing.expert.adapter.views.ListLiveHolder;
import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeLiveInfo> rooms;

    /**
     * Fixed for this adapter's lifetime; no method changes it after construction.
     */
    private int viewType = 0; // 判断是在首页还是直播列表页，0是首页
    private LiveListener listener;

    public LiveAdapter(LiveListener listener, int viewType) {
        this.listener = listener;
        this.viewType = viewType;
        rooms = new ArrayList<>();
    }

    public LiveAdapter clear() {
        rooms.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends to the existing rooms and refreshes only when the new batch is non-empty.
     */
    public LiveAdapter addRooms(List<HomeLiveInfo> rooms) {
        this.rooms.addAll(rooms);
        if (rooms.size() > 0) {
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so one adapter never mixes home cards with list rows.
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_3_live, parent, false);
            return new HomeLiveHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_4_live, parent, false);
            return new ListLiveHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeLiveInfo info = rooms.get(position);
        if (holder instanceof HomeLiveHolder) {
            HomeLiveHolder viewHolder = (HomeLiveHolder) holder;
            viewHolder.bindLive(info);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Home cards enter with an empty string rather than the card's room id.
                    listener.onEnterRoom("");
                }
            });
        } else {
            ListLiveHolder viewHolder = (ListLiveHolder) holder;
            viewHolder.bindInfo(info);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A room with own greater than 0 is entered directly; otherwise the buy
                    // callback gets its id and price.
                    if (info.getOwn() > 0) {
                        listener.onEnterRoom(info.getRoomId());
                    } else {
                        listener.onBuyRoom(info.getRoomId(), info.getPrice());
                    }
                }
            });

            ((ListLiveHolder) holder).shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onShare(info.getRoomId(), info.getMoker(), info.getTitle(), info.getCover());
                }
            });
        }
    }

    public interface LiveListener {
        void onEnterRoom(String url);
        void onBuyRoom(String roomId, float price);
        void onShare(String roomId, String moker, String title, String cover);
    }
}
