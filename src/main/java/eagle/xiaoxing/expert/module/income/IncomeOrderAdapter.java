/*
 * Shows the moker's orders as a growing list. clear empties the list and resets the end flag.
 * addData appends one page and refreshes, but a null or empty page instead marks the list as fully
 * loaded, and isAllLoaded lets a caller stop paging. Each row shows the date, the title and the
 * amount.
 */
package eagle.xiaoxing.expert.module.income;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MyOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The moker's orders, page after page: date, what was bought, amount.
 */
public class IncomeOrderAdapter extends RecyclerView.Adapter<IncomeViewHolder.OrderViewHolder> {
    private final List<MyOrderInfo> orders = new ArrayList<>();
    // set once a page comes back empty
    private boolean allLoaded;

    public void clear() {
        orders.clear();
        allLoaded = false;
        notifyDataSetChanged();
    }

    public void addData(List<MyOrderInfo> data) {
        if (data == null || data.isEmpty()) {
            // No refresh is needed because the list did not change. Only clear resets this flag
            // for a new load.
            allLoaded = true;
            return;
        }
        orders.addAll(data);
        notifyDataSetChanged();
    }

    public boolean isAllLoaded() {
        return allLoaded;
    }

    @Override
    public IncomeViewHolder.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeViewHolder.OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_order, parent, false));
    }

    @Override
    public void onBindViewHolder(IncomeViewHolder.OrderViewHolder holder, int position) {
        MyOrderInfo order = orders.get(position);
        holder.aView.setText(order.getDate());
        holder.bView.setText(order.getTitle());
        // The float is appended as Java prints it, so 12.5 shows as "¥12.5" and 12 as "¥12.0".
        holder.cView.setText("¥" + order.getValue());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
