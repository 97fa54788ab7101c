package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import eagle.xiaoxing.expert.R;

/**
 * The section TextView is assigned by ExploreAdapter$SectionViewHolder_ViewBinding.
 */
class ExploreAdapter$SectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.section)
    TextView section;

    protected ExploreAdapter$SectionViewHolder() {
        super(null);
    }
}
