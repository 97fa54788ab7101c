/*
 * Collects pages of notices, shows kind 5 with the video layout and every other kind with the text
 * layout, and marks a notice read when it is tapped. An empty page from addNotices sets
 * reachedEnd, which isReachedEnd exposes. getLastNotice returns the final held item, or null when
 * nothing is held. clearNotices empties the list and resets the end flag without notifying, and
 * returns the adapter for chaining into addNotices.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.NoticeViewHolder;
import eagle.xiaoxing.expert.entity.explore.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NoticeInfo> notices;
    /**
     * Set once an empty page arrives, and reset only by clearNotices.
     */
    private boolean reachedEnd;

    public interface NoticeListener {
        void onNoticeClick(NoticeInfo info);
    }

    private NoticeListener listener;

    public NoticeAdapter(NoticeListener l) {
        notices = new ArrayList<>();
        reachedEnd = false;
        listener = l;
    }

    public NoticeAdapter clearNotices() {
        notices.clear();
        reachedEnd = false;
        return this;
    }

    public void addNotices(List<NoticeInfo> list) {
        notices.addAll(list);
        // A non-empty page redraws; an empty page only sets the end flag. After pages of 20, 20
        // and 0 items, 40 notices are held and isReachedEnd returns true.
        if (list.size() > 0) {
            notifyDataSetChanged();
        } else {
            reachedEnd = true;
        }
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    public void markAllRead() {
        // Changes every held NoticeInfo object in place, then redraws all rows.
        for (NoticeInfo info: notices) {
            info.setRead(1);
        }
        notifyDataSetChanged();
    }

    public NoticeInfo getLastNotice() {
        if (notices.size() > 0) {
            return notices.get(notices.size() - 1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NoticeInfo info = notices.get(position);

        // This test must match the kind == 5 test in onCreateViewHolder, or the cast throws
        // ClassCastException.
        if (info.getKind() == 5) {
            NoticeViewHolder.VideoViewHolder v = (NoticeViewHolder.VideoViewHolder) holder;
            v.bind(info);
        } else {
            NoticeViewHolder.TextViewHolder v = (NoticeViewHolder.TextViewHolder) holder;
            v.bind(info);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice is marked read and its row refreshed before the listener runs.
                // position is the value captured at bind time.
                info.setRead(1);
                notifyItemChanged(position);
                listener.onNoticeClick(info);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        NoticeInfo info = notices.get(position);
        return info.getKind();
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 5) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_video_item, parent, false);
            return new NoticeViewHolder.VideoViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_text_item, parent, false);
            return new NoticeViewHolder.TextViewHolder(v);
        }
    }
}
