/*
 * Feeds a RecyclerView of comments page by page and reports like and dislike taps to a
 * CommentListener. Callers append pages with addComments; an empty page sets a reachedEnd flag
 * instead of refreshing, and getLastComment exposes the newest loaded entry. clear empties the
 * list and resets that flag for a fresh load. Each row shows like and dislike counts and icons
 * that depend on the user's current attitude, 1, -1 or 0.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.CommentViewHolder;
import eagle.xiaoxing.expert.entity.video.CommentInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    private List<CommentInfo> comments;
    private CommentListener listener;
    /**
     * Becomes true once an empty page arrives and stays true until clear.
     */
    private boolean reachedEnd;

    public CommentAdapter(CommentListener listener) {
        this.listener = listener;
        comments = new ArrayList<>();
        reachedEnd = false;
    }

    public void addComments(List<CommentInfo> data) {
        comments.addAll(data);
        // An empty page changes nothing on screen, so it only marks the end of the data.
        if (data.size() > 0) {
            notifyDataSetChanged();
        } else {
            reachedEnd = true;
        }
    }

    public CommentAdapter clear() {
        comments.clear();
        reachedEnd = false;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Returns null when nothing is loaded yet.
     */
    public CommentInfo getLastComment() {
        if (comments.size() > 0) {
            return comments.get(comments.size() - 1);
        } else {
            return null;
        }
    }

    public boolean isReachedEnd() {
        return reachedEnd;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_4_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        final CommentInfo info = comments.get(position);
        holder.avatarView.setImageURI(info.getAvatar());
        holder.commentView.setText(info.getContent());
        holder.nameView.setText(info.getUserAndPubtime());
        int favorNum = info.getFavor();
        // A count of 0 or less shows a text label in place of the number; the dislike count below
        // follows the same rule.
        if (favorNum > 0) {
            holder.favorNumView.setText(String.valueOf(favorNum));
        } else {
            holder.favorNumView.setText("赞");
        }
        int unfavorNum = info.getUnfavor();
        if (unfavorNum > 0) {
            holder.unfavorNumView.setText(String.valueOf(unfavorNum));
        } else {
            holder.unfavorNumView.setText("踩");
        }

        // Attitude 1 means liked and -1 means disliked; any other value leaves both icons
        // unchecked.
        if (info.getMy_attitude() == 1) {
            holder.favorButton.setImageResource(R.mipmap.icon_live_favor_check);
        } else {
            holder.favorButton.setImageResource(R.mipmap.icon_live_favor);
        }
        if (info.getMy_attitude() == -1) {
            holder.unfavorButton.setImageResource(R.mipmap.icon_live_unfavor_check);
        } else {
            holder.unfavorButton.setImageResource(R.mipmap.icon_live_unfavor);
        }

        holder.favorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is disabled while the change is reported.
                holder.itemView.setEnabled(false);
                // Tapping like toggles it: from 0 or -1 it requests 1, and from 1 it requests 0.
                if (info.getMy_attitude() != 1) {
                    listener.onAttitudeChange(position, info, 1);
                } else {
                    listener.onAttitudeChange(position, info, 0);
                }
            }
        });

        holder.unfavorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemView.setEnabled(false);
                // Tapping dislike mirrors the like button: from 0 or 1 it requests -1, and from -1
                // it requests 0.
                if (info.getMy_attitude() != -1) {
                    listener.onAttitudeChange(position, info, -1);
                } else {
                    listener.onAttitudeChange(position, info, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface CommentListener {
        /**
         * position is the row the tap came from, and attitude is the requested new state of 1, 0
         * or -1.
         */
        void onAttitudeChange(int position, CommentInfo info, int attitude);
    }
}
