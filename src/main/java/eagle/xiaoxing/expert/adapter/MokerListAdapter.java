/*
 * Appends lists of MokerInfo to an in-memory list and reports the mid of a tapped row to the
 * listener. addMokers redraws after each append. clearMokers only empties the list and returns the
 * adapter, so clearMokers().addMokers(list) clears and redraws in one chain, while clearMokers
 * alone leaves the old rows drawn until some notify call.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.ListMokerViewHolder;
import eagle.xiaoxing.expert.entity.moker.MokerInfo;

import java.util.ArrayList;
import java.util.List;

public class MokerListAdapter extends RecyclerView.Adapter<ListMokerViewHolder> {

    private List<MokerInfo> mokers;

    private MokerListListener listener;

    public interface MokerListListener {
        void onMokerClick(String mid);
    }

    public MokerListAdapter(MokerListListener l) {
        mokers = new ArrayList<>();
        listener = l;
    }

    public void addMokers(List<MokerInfo> list) {
        // list must not be null, because addAll throws NullPointerException on null; an empty list
        // still triggers a full redraw.
        mokers.addAll(list);
        notifyDataSetChanged();
    }

    public MokerListAdapter clearMokers() {
        mokers.clear();
        return this;
    }

    @Override
    public int getItemCount() {
        return mokers.size();
    }

    @Override
    public ListMokerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_moker_item, parent, false);
        return new ListMokerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ListMokerViewHolder holder, int position) {
        MokerInfo info = mokers.get(position);
        holder.bindInfo(info);

        // mid is read at bind time, so a tap reports the id of the item bound to that row.
        final String mid = info.getMid();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMokerClick(mid);
            }
        });
    }
}
