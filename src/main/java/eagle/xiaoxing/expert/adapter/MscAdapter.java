/*
 * Shows MscInfo items with no click handling. addMscs appends and redraws every row, while
 * clearMscs empties the list without notifying and returns the adapter, so a refresh is written as
 * clearMscs().addMscs(list).
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.MscViewHolder;
import eagle.xiaoxing.expert.entity.user.MscInfo;

import java.util.ArrayList;
import java.util.List;

public class MscAdapter extends RecyclerView.Adapter<MscViewHolder> {

    private List<MscInfo> mscList;

    public MscAdapter() {
        mscList = new ArrayList<>();
    }

    public void addMscs(List<MscInfo> list) {
        // list must not be null, because addAll throws NullPointerException on null.
        mscList.addAll(list);
        notifyDataSetChanged();
    }

    public MscAdapter clearMscs() {
        mscList.clear();
        return this;
    }

    @Override
    public int getItemCount() {
        return mscList.size();
    }

    @Override
    public MscViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.msc_item, parent, false);
        return new MscViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MscViewHolder holder, int position) {
        MscInfo info = mscList.get(position);
        holder.bindInfo(info);
    }

}
