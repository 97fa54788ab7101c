/*
 * Attaches the four banner image views, banner_a to banner_d, of an
 * ExploreAdapter.BannerViewHolder from its item view and clears them on unbind. The holder
 * reference is kept until unbind, which nulls it first so a second unbind throws.
 */
package eagle.xiaoxing.expert.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class ExploreAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private ExploreAdapter.BannerViewHolder holder;

    public ExploreAdapter$BannerViewHolder_ViewBinding(ExploreAdapter.BannerViewHolder target, View source) {
        this.holder = target;
        // Each lookup throws if its id is absent from source or the view is not a
        // SimpleDraweeView. If a later lookup fails, the earlier fields are already set.
        target.banner_a = Utils.findRequiredViewAsType(source, R.id.banner_a, "field 'banner_a'", SimpleDraweeView.class);
        target.banner_b = Utils.findRequiredViewAsType(source, R.id.banner_b, "field 'banner_b'", SimpleDraweeView.class);
        target.banner_c = Utils.findRequiredViewAsType(source, R.id.banner_c, "field 'banner_c'", SimpleDraweeView.class);
        target.banner_d = Utils.findRequiredViewAsType(source, R.id.banner_d, "field 'banner_d'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ExploreAdapter.BannerViewHolder target = this.holder;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.banner_a = null;
            target.banner_b = null;
            target.banner_c = null;
            target.banner_d = null;
        }
    }
}
