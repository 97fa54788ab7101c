/*
 * Shows one record row with a date, a description and a signed amount taken from an MscInfo, after
 * the constructor binds the fields via ButterKnife.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.user.MscInfo;

public class MscViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.msc_item_date)
    TextView dateView;
    @BindView(R.id.msc_item_info)
    TextView infoView;
    @BindView(R.id.msc_item_value)
    TextView valueView;


    public MscViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindInfo(MscInfo info) {
        dateView.setText(info.getDate());
        infoView.setText(info.getDesc());
        float c = info.getCount();
        String count;
        // Negative amounts already carry a minus sign, while zero and positives get a plus, so 3
        // shows as "+3.0" and -2.5 as "-2.5".
        if (c < 0) {
            count = String.valueOf(c);
        } else {
            count = "+" + String.valueOf(c);
        }
        valueView.setText(count);
    }
}
