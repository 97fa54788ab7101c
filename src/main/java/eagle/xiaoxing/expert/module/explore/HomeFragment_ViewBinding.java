/*
 * Looks up seven views of a HomeFragment layout by id and stores them in the fragment's fields,
 * then sets those fields back to null in unbind. The constructor must run against an inflated
 * layout before the fragment touches the fields. unbind may run only once.
 */
package eagle.xiaoxing.expert.module.explore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MyGridView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup throws an exception naming the quoted field if source has no view with that id or
   * the view has another type. A layout change that drops one of these ids therefore fails here,
   * during binding, rather than later in the fragment.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.searchLl = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLl'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycleViewHj = Utils.findRequiredViewAsType(source, R.id.rv_hj, "field 'recycleViewHj'", RecyclerView.class);
    target.allDkLl = Utils.findRequiredViewAsType(source, R.id.ll_all_dk, "field 'allDkLl'", LinearLayout.class);
    target.recycleViewDk = Utils.findRequiredViewAsType(source, R.id.rv_dk, "field 'recycleViewDk'", RecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_device, "field 'gridView'", MyGridView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLl = null;
    target.banner = null;
    target.recycleViewHj = null;
    target.allDkLl = null;
    target.recycleViewDk = null;
    target.gridView = null;
    target.swipeRefreshLayout = null;
  }
}
