package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

/**
 * Holds four slots, a to d, each with a btn, image and name view. All twelve are assigned by
 * ExploreAdapter$PartViewHolder_ViewBinding.
 */
class ExploreAdapter$PartViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_a)
    SimpleDraweeView btn_a;
    @BindView(R.id.btn_b)
    SimpleDraweeView btn_b;
    @BindView(R.id.btn_c)
    SimpleDraweeView btn_c;
    @BindView(R.id.btn_d)
    SimpleDraweeView btn_d;
    @BindView(R.id.image_a)
    SimpleDraweeView image_a;
    @BindView(R.id.image_b)
    SimpleDraweeView image_b;
    @BindView(R.id.image_c)
    SimpleDraweeView image_c;
    @BindView(R.id.image_d)
    SimpleDraweeView image_d;
    @BindView(R.id.name_a)
    TextView name_a;
    @BindView(R.id.name_b)
    TextView name_b;
    @BindView(R.id.name_c)
    TextView name_c;
    @BindView(R.id.name_d)
    TextView name_d;

    protected ExploreAdapter$PartViewHolder() {
        super(null);
    }
}
