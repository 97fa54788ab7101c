/*
 * Shows a list of expert profiles, each a cover image and a name, with the cover sized from the
 * screen width. setMokers swaps in the list without refreshing the view, so the caller must notify
 * the adapter afterwards. Each row picks which separator line to show from its position. A tap
 * reaches the listener only after setListener has been called.
 */
package eagle.xiaoxing.expert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.video.HomeData;
import eagle.xiaoxing.expert.util.SystemUtils;

import java.util.List;

public class MokerAdapter extends RecyclerView.Adapter<MokerAdapter.MokerViewHolder> {
    private List<HomeData.MokersBean> mokers;
    private MokerListener listener;

    public MokerAdapter(Context context) {
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must refresh
     * the view.
     */
    public void setMokers(List<HomeData.MokersBean> mokers) {
        this.mokers = mokers;
    }

    @Override
    public MokerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_3_moker_inner, parent, false);
        return new MokerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MokerViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setMokers is called, counts as empty.
        return mokers == null ? 0 : mokers.size();
    }

    class MokerViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View firstLine;
        private SimpleDraweeView coverView;
        private TextView nameView;
        private TextView subscribeView;
        private View lastLine;

        MokerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            firstLine = itemView.findViewById(R.id.line1);
            coverView = itemView.findViewById(R.id.imageView);
            nameView = itemView.findViewById(R.id.kindView);
            subscribeView = itemView.findViewById(R.id.subscribeView);
            lastLine = itemView.findViewById(R.id.lastLine);

            // The cover width is a fixed fraction of the screen width, and the height a fixed
            // multiple of that width. Both casts truncate, so a 1080 px screen gives a cover about
            // 186 px wide and about 255 px tall.
            int screenWidth = SystemUtils.getScreenWidth();
            int width = (int)(screenWidth * 0.17222223f);
            int height = (int) (width * 1.3709677f);
            ViewGroup.LayoutParams lp = coverView.getLayoutParams();
            lp.width = width;
            lp.height = height;
        }

        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            // Only the first row shows the top line and only the last row shows the bottom line.
            // With a single item the position 0 branch wins, so the bottom line stays hidden.
            if (position == 0) {
                firstLine.setVisibility(View.VISIBLE);
                lastLine.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                firstLine.setVisibility(View.GONE);
                lastLine.setVisibility(View.VISIBLE);
            } else {
                firstLine.setVisibility(View.GONE);
                lastLine.setVisibility(View.GONE);
            }
            final HomeData.MokersBean bean = mokers.get(position);
            coverView.setImageURI(bean.getCover());
            nameView.setText(bean.getName());
            subscribeView.setText("订阅");
            // INVISIBLE keeps the subscribe label's space in the layout even though it is not
            // shown.
            subscribeView.setVisibility(View.INVISIBLE);

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener is set through setListener.
                    if (listener != null) {
                        listener.onMokerClick(bean);
                    }
                }
            });
        }
    }

    public void setListener(MokerListener listener) {
        this.listener = listener;
    }

    public interface MokerListener {
        void onMokerClick(HomeData.MokersBean bean);
    }
}
