/*
 * Shows local videos that can be picked for upload, each with its cover and formatted duration,
 * and reports the chosen file path and cover Uri to a VideoChooseListener. Its holder's views are
 * bound through ButterKnife annotations in the holder constructor. addVideos appends and refreshes
 * the list. clear only empties it, so the view updates on the next addVideos.
 */
package eagle.xiaoxing.expert.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.module.upload.VideoInfo2;
import eagle.xiaoxing.expert.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoChooseAdapter extends RecyclerView.Adapter<VideoChooseAdapter.VideoChooseViewHolder> {
    private List<VideoInfo2> videos;
    private VideoChooseListener listener;

    public VideoChooseAdapter(VideoChooseListener listener) {
        videos = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so an immediate addVideos is needed for the view to match the
     * data.
     */
    public VideoChooseAdapter clear() {
        videos.clear();
        return this;
    }

    public void addVideos(List<VideoInfo2> data) {
        videos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public VideoChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_4_add_video_choose_video, parent, false);
        return new VideoChooseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoChooseViewHolder holder, int position) {
        final VideoInfo2 data = videos.get(position);
        // The cast applies before the division, and the integer division drops the remainder, so
        // 65432 becomes 65 seconds.
        int duration = (int) data.getDuration() / 1000;
        final String filePath = data.getFilePath();
        final Uri uri = data.getCoverUri();
        holder.timeView.setText(TimeUtils.formatDuration(duration));
        holder.coverView.setImageURI(uri);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the path and cover Uri that were captured when this row was bound.
                listener.onVideoChosen(filePath, uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoChooseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coverView)
        SimpleDraweeView coverView;
        @BindView(R.id.timeView)
        TextView timeView;

        public VideoChooseViewHolder(View itemView) {
            super(itemView);
            // Fills coverView and timeView from the row using their @BindView ids; both fields
            // must be filled before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface VideoChooseListener {
        void onVideoChosen(String filePath, Uri uri);
    }
}
