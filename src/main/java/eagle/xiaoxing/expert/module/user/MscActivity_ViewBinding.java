/*
 * Binds MscActivity's four view fields and three click handlers to the views of its layout, and
 * releases them in unbind. The right button is both a field and a click target, so it is found
 * once and then cast. Each click goes through a DebouncingOnClickListener to the named method on
 * target. unbind clears the fields and listeners, and a second call throws.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class MscActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MscActivity target;

  private View rightButtonView;

  private View mscWithdrawView;

  private View closeActivityView;

  public MscActivity_ViewBinding(final MscActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, since one view serves both.
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClickRightBtn'");
    // castView throws if the view found under this id is not a TextView.
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRightBtn();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.mscView = Utils.findRequiredViewAsType(source, R.id.msc, "field 'mscView'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.msc_main_view, "field 'mainView'", MzRecyclerView.class);
    // The withdraw view gets only a listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.msc_withdraw, "method 'onClickMscWithdraw'");
    mscWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMscWithdraw();
      }
    });
    // This calls closeActivity by its exact name, so renaming that method must change this call
    // too.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'closeActivity'");
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MscActivity target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightButton = null;
    target.titleView = null;
    target.mscView = null;
    target.mainView = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity after unbind.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    mscWithdrawView.setOnClickListener(null);
    mscWithdrawView = null;
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
  }
}
