package eagle.xiaoxing.expert.module.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

/**
 * Row holder for one settlement. Its four text views are looked up once, when the holder is
 * created.
 */
public class IncomeViewHolder$SettleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.aView)
    public TextView aView;
    @BindView(R.id.bView)
    public TextView bView;
    @BindView(R.id.dView)
    public TextView dView;
    /**
     * Bound by a literal id, which must match the one in the matching _ViewBinding class.
     */
    @BindView(2131296692)
    public TextView cView;

    public IncomeViewHolder$SettleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
