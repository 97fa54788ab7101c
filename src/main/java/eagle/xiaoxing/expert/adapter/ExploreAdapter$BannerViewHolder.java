package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

/**
 * The four banner views are assigned by ExploreAdapter$BannerViewHolder_ViewBinding and reset to
 * null by its unbind.
 */
class ExploreAdapter$BannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_a)
    SimpleDraweeView banner_a;

    @BindView(R.id.banner_b)
    SimpleDraweeView banner_b;

    @BindView(R.id.banner_c)
    SimpleDraweeView banner_c;

    @BindView(R.id.banner_d)
    SimpleDraweeView banner_d;

    protected ExploreAdapter$BannerViewHolder() {
        super(null);
    }
}
