/*
 * Declares fields for three text views and a recycler view, which its binding class looks up by
 * id; the class has no layout inflation or data loading of its own.
 */
package eagle.xiaoxing.expert.module.income;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class IncomeOtherPageView extends ConstraintLayout {

    @BindView(R.id.thaView)
    TextView thaView;
    @BindView(R.id.thbView)
    TextView thbView;
    @BindView(R.id.thcView)
    TextView thcView;
    @BindView(R.id.mainView)
    public MzRecyclerView mainView;

    protected IncomeOtherPageView() {
        super(null);
    }
}
