/*
 * Binds download records to rows and turns a row tap into a listener call chosen by the record's
 * state. State 0 starts a download, 3 opens the saved path, 1, 2 and 4 resume, and any other state
 * calls nothing. A row is disabled on its first tap and is enabled again only when it is next
 * bound. The delete button calls onDelete whether or not the adapter is paused.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.LocalVideoViewHolder;
import eagle.xiaoxing.expert.entity.realm.DownloadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * List of downloads. While paused is true, row clicks are ignored and setDownloads keeps the list
 * that is drawn.
 */
public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoViewHolder> {

    /**
     * Replaced wholesale by setDownloads; it starts as an empty list so getItemCount works before
     * the first call.
     */
    private List<DownloadModel> downloads;

    private LocalVideoListener listener;
    /**
     * Public, and read by the click handlers at tap time, so changing it takes effect without a
     * rebind.
     */
    public boolean paused;

    public interface LocalVideoListener {
        void onResume(String vid);
        void onOpen(String path);
        void onDownload(String vid);
        void onDelete(String vid);
    }

    public LocalVideoAdapter(LocalVideoListener listener) {
        this.listener = listener;
        downloads = new ArrayList<>();
        paused = false;
    }

    /**
     * When paused, the new list is dropped, so the rows drawn stay those of the held list; a later
     * call brings it.
     */
    public void setDownloads(List<DownloadModel> downloads) {
        if (!paused) {
            this.downloads = downloads;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(LocalVideoViewHolder holder, int position) {
        DownloadModel dm = downloads.get(position);
        holder.bindDownload(dm);

        holder.itemView.setTag(dm.realmGet$vid());
        // A rebound or recycled row may still be disabled from an earlier tap, so each bind
        // enables it again.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paused) {
                    return;
                }

                // The row is disabled before dispatch and stays disabled, even for states that
                // call nothing, until the row is bound again.
                holder.itemView.setEnabled(false);

                int state = dm.realmGet$state();
                if (state == 0) {
                    listener.onDownload(dm.realmGet$vid());
                } else if (state == 3) {
                    listener.onOpen(dm.getSavedPath());
                } else if (state == 1 || state == 2 || state == 4) {
                    listener.onResume(dm.realmGet$vid());
                }
            }
        });

        // This handler does not check paused.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(dm.realmGet$vid());
            }
        });
    }

    @Override
    public LocalVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_video_item, parent, false);
        LocalVideoViewHolder holder = new LocalVideoViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

}
