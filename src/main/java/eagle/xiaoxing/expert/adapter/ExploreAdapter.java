/*
 * Groups three RecyclerView row holders that only declare their views: a row of four banner
 * images, a row of four slots lettered a to d, and a one-line section heading. SimpleDraweeView
 * fields are Fresco image views, and each @BindView names the resource id ButterKnife matches for
 * that field.
 */
package eagle.xiaoxing.expert.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

/**
 * Row holders of the explore list: banners, parts and section titles.
 */
class ExploreAdapter {
    /**
     * Declares four image views, banner_a to banner_d, one per banner in the row.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_a)
        SimpleDraweeView banner_a;

        @BindView(R.id.banner_b)
        SimpleDraweeView banner_b;

        @BindView(R.id.banner_c)
        SimpleDraweeView banner_c;

        @BindView(R.id.banner_d)
        SimpleDraweeView banner_d;

        protected BannerViewHolder() {
            super(null);
        }
    }

    /**
     * Declares twelve views in four sets lettered a to d; each set has a button image, an image
     * and a name text.
     */
    static class PartViewHolder extends RecyclerView.ViewHolder {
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

        protected PartViewHolder() {
            super(null);
        }
    }

    /**
     * Declares one text view for the heading that separates groups of rows.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.section)
        TextView section;

        protected SectionViewHolder() {
            super(null);
        }
    }
}
