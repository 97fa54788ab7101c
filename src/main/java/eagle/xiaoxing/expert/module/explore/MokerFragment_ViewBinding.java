/*
 * Binds three views of the moker fragment by id and wires the back and share icons to onClickBack
 * and onShareMoker. The clicked views are kept in fields so that unbind can detach their listeners
 * as well as null the fragment's fields. unbind may run only once.
 */
package eagle.xiaoxing.expert.module.explore;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class MokerFragment_ViewBinding implements Unbinder {
  private MokerFragment target;

  private View backButtonView;

  private View shareButtonView;

  public MokerFragment_ViewBinding(final MokerFragment target, View source) {
    this.target = target;

    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", MokerDetailView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click on a
    // bound view is still pending, which damps double taps on back or share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareMoker'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMoker();
      }
    });
  }

  @Override
  public void unbind() {
    MokerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailView = null;
    target.headerView = null;
    target.viewPager = null;

    // Detaching the listeners drops their hold on the fragment, since each anonymous listener
    // references target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
