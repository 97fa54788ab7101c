/*
 * Lists the moker's settlements and passes withdraw taps to a listener given at construction.
 * addData appends and refreshes, and clear empties the list; unlike the order list, there is no
 * end-of-list flag. Each bind sets the date, the amount, a state label taken from STATES and a
 * click handler that reports the row's pk.
 */
package eagle.xiaoxing.expert.module.income;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MySettleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The moker's settlements: date, amount, state (0 can be withdrawn, 1 withdrawal asked for, 2 paid
 * out) and a withdraw action on each row; the server refuses those that can't be withdrawn.
 */
public class IncomeSettleAdapter extends RecyclerView.Adapter<IncomeViewHolder.SettleViewHolder> {
    private static final String[] STATES = {"可提现", "提现中", "已提现"};

    public interface OnWithdrawListener {
        void onWithdraw(int pk);
    }

    private final List<MySettleInfo> settles = new ArrayList<>();
    private final OnWithdrawListener listener;

    public IncomeSettleAdapter(OnWithdrawListener listener) {
        this.listener = listener;
    }

    public void clear() {
        settles.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MySettleInfo> data) {
        // A null page adds nothing but still triggers a refresh.
        if (data != null) settles.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public IncomeViewHolder.SettleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeViewHolder.SettleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_settle, parent, false));
    }

    @Override
    public void onBindViewHolder(IncomeViewHolder.SettleViewHolder holder, int position) {
        final MySettleInfo settle = settles.get(position);
        holder.aView.setText(settle.getDate());
        holder.bView.setText("¥" + settle.getValue());
        int state = settle.getState();
        // A state outside 0 to 2, such as -1 or 3, shows an empty label instead of throwing an
        // index error.
        holder.cView.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        // A new listener is set on every bind, so a recycled row reports the settlement now at its
        // position, not the one it showed before. settle is final so the anonymous class can
        // capture it.
        holder.dView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWithdraw(settle.getPk());
            }
        });
    }

    @Override
    public int getItemCount() {
        return settles.size();
    }
}
