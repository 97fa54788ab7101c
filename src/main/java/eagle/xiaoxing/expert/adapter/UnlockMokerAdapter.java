/*
 * Appends UnlockMokerInfo lists to an in-memory list and passes a tapped row's mid and program to
 * the listener. addUnlockMokers redraws every row after appending. clear only empties the list and
 * returns the adapter, so clear().addUnlockMokers(data) resets and redraws together.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.UnlockMokerViewHolder;
import eagle.xiaoxing.expert.entity.user.UnlockMokerInfo;

import java.util.ArrayList;
import java.util.List;

public class UnlockMokerAdapter extends RecyclerView.Adapter<UnlockMokerViewHolder> {

    private List<UnlockMokerInfo> unlockMokers;

    private UnlockMokerListener listener;

    public UnlockMokerAdapter(UnlockMokerListener l) {
        unlockMokers = new ArrayList<>();
        listener = l;
    }

    public interface UnlockMokerListener {
        void onUnlockMokerClick(String mid, String program);
    }

    /**
     * Makes no notify call, so the old rows stay drawn until the next addUnlockMokers or another
     * notify.
     */
    public UnlockMokerAdapter clear() {
        unlockMokers.clear();
        return this;
    }

    public void addUnlockMokers(List<UnlockMokerInfo> data) {
        // data must not be null, because addAll throws NullPointerException on null.
        unlockMokers.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(UnlockMokerViewHolder holder, int position) {
        UnlockMokerInfo info = unlockMokers.get(position);
        holder.bind(info);

        // Both values are read at bind time, so a tap reports the item bound to that row.
        final String mid = info.getMid();
        final String program = info.getProgram();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnlockMokerClick(mid, program);
            }
        });
    }

    @Override
    public UnlockMokerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unlock_trailer_item, parent, false);
        UnlockMokerViewHolder holder = new UnlockMokerViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return unlockMokers.size();
    }
}
