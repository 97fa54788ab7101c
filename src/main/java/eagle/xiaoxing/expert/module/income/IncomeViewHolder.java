/*
 * Declares the holders of income rows. Each holder binds its TextViews with ButterKnife in its
 * constructor, and its caller writes into the public fields directly. Order rows have three text
 * cells and settlement rows have four.
 */
package eagle.xiaoxing.expert.module.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;

/**
 * Row holders of the income lists: orders (IncomeOrderAdapter) and settlements
 * (IncomeSettleAdapter).
 */
public class IncomeViewHolder {
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.aView)
        public TextView aView;
        @BindView(R.id.bView)
        public TextView bView;
        @BindView(R.id.cView)
        public TextView cView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Its aView and bView share ids with the order row. Its cView uses a different id from the
     * order row's cView, and dView exists only here.
     */
    public static class SettleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.aView)
        public TextView aView;
        @BindView(R.id.bView)
        public TextView bView;
        @BindView(R.id.dView)
        public TextView dView;
        /**
         * Bound by its resource id, like the other views.
         */
        @BindView(R.id.item_income_other_td_3_text)
        public TextView cView;

        public SettleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
