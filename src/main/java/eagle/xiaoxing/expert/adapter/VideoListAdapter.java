/*
 * Holds a growing list of videos for a RecyclerView, all shown in one layout chosen at
 * construction: 1 for feed cards, 2 for list rows. Pages are added with appendVideos, and an empty
 * page marks the end of data until clear resets it. Taps report the bound video's id together with
 * the adapter's playlist string.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.FeedVideoViewHolder;
import eagle.xiaoxing.expert.adapter.views.ListVideoViewHolder;
import eagle.xiaoxing.expert.entity.video.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoInfo> videos;
    /**
     * Defaults to 2, the list row layout, when the one-argument constructor is used.
     */
    private int viewHolderType = 2;
    private OnVideoClickListener listener;
    private String playlist;
    /**
     * Set once an appended page comes back empty; callers can read it through isNoMoreData to stop
     * requesting more.
     */
    private boolean noMoreData;

    public VideoListAdapter(int type, OnVideoClickListener listener) {
        this.listener = listener;
        this.playlist = "";
        this.videos = new ArrayList<VideoInfo>();
        viewHolderType = type;
        noMoreData = false;
    }

    public VideoListAdapter(OnVideoClickListener listener) {
        this.listener = listener;
        this.playlist = "";
        this.videos = new ArrayList<VideoInfo>();
        noMoreData = false;
    }

    /**
     * Returns this so it can be chained after a constructor or after clear.
     */
    public VideoListAdapter setPlaylist(String playlist) {
        this.playlist = playlist;
        return this;
    }

    public String getPlaylist() {
        return playlist;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public VideoListAdapter clear() {
        videos.clear();
        noMoreData = false;
        this.notifyDataSetChanged();
        return this;
    }

    /**
     * An empty page only sets the end flag and skips the refresh, because the list did not change.
     */
    public void appendVideos(List<VideoInfo> infos) {
        videos.addAll(infos);
        if (infos.size() > 0)
            this.notifyDataSetChanged();
        else
            noMoreData = true;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the RecyclerView never mixes the two layouts.
        return viewHolderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feed_video, parent, false);
            return new FeedVideoViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_video, parent, false);
            return new ListVideoViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoInfo info = videos.get(position);
        // The holder's class, not the stored type, decides which bind method runs.
        if (holder instanceof FeedVideoViewHolder) {
            FeedVideoViewHolder viewHolder = (FeedVideoViewHolder)holder;
            viewHolder.bindVideo(info);
        } else if (holder instanceof ListVideoViewHolder) {
            ListVideoViewHolder viewHolder = (ListVideoViewHolder)holder;
            viewHolder.bindInfo(info);
        }

        // Captured on each bind, so a recycled row reports the video it currently shows.
        final String vid = info.getVid();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(vid, 0, playlist);
            }
        });
    }

    public interface OnVideoClickListener {
        void onVideoClick(String vid, int position, String playlist);
    }
}
