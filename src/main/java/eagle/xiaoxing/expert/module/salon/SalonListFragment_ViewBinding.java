/*
 * Butter Knife binding for SalonListFragment: the constructor finds the four views by id and
 * stores them in the fragment's fields, and unbind clears them.
 */
package eagle.xiaoxing.expert.module.salon;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zyao89.view.zloading.ZLoadingView;

import eagle.xiaoxing.expert.R;

public class SalonListFragment_ViewBinding implements Unbinder {
    private SalonListFragment fragment;

    public SalonListFragment_ViewBinding(SalonListFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.spaceView = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'spaceView'", ConstraintLayout.class);
        fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ZLoadingView.class);
        fragment.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SalonListFragment target = this.fragment;
        // The stored fragment is cleared below, so calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        target.recyclerView = null;
        target.spaceView = null;
        target.loadingView = null;
        target.swipeLayout = null;
    }
}
