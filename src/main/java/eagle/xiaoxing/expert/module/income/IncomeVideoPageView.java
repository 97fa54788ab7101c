/*
 * Declares fields for three text views and a recycler view, which its binding class fills by id;
 * mainView comes from the view with id income_video_recyclerview, not from one with id mainView.
 */
package eagle.xiaoxing.expert.module.income;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class IncomeVideoPageView extends ConstraintLayout {

    @BindView(R.id.currentView)
    TextView currentView;
    @BindView(R.id.followView)
    TextView followView;
    @BindView(R.id.donateView)
    TextView donateView;
    @BindView(R.id.income_video_recyclerview)
    public MzRecyclerView mainView;

    protected IncomeVideoPageView() {
        super(null);
    }
}
