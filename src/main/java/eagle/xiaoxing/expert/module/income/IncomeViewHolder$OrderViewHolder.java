package eagle.xiaoxing.expert.module.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

/**
 * Row holder for one order. Its three text views are looked up once, when the holder is created,
 * not on every bind.
 */
public class IncomeViewHolder$OrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.aView)
    public TextView aView;
    @BindView(R.id.bView)
    public TextView bView;
    @BindView(R.id.cView)
    public TextView cView;

    public IncomeViewHolder$OrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
