/*
 * The constructor attaches debounced listeners to the help, close and withdraw views, which call
 * showHelp, close and submit, and assigns the address and amount fields. Each lookup is
 * independent, so the order of bindings carries no meaning. The three clicked views are kept so
 * unbind can detach their listeners; unbind clears the fields too and throws when called twice.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

/**
 * Binds the address and amount fields of a MscWithdrawDialogFragment and its help, close and
 * withdraw clicks.
 */
public class MscWithdrawDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings are gone.
   */
  private MscWithdrawDialogFragment target;

  /**
   * These three views are held only to remove their listeners in unbind.
   */
  private View helpClickView;
  private View closeClickView;
  private View withdrawClickView;

  public MscWithdrawDialogFragment_ViewBinding(final MscWithdrawDialogFragment target, View source) {
    this.target = target;

    View view;
    // help has no field; the view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.view_help, "method 'showHelp'");
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp();
      }
    });
    // A required lookup throws with the quoted description when the id is missing or the view is
    // not an EditText.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.view_address, "field 'addressView'", EditText.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.view_number, "field 'numberView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_withdraw_close, "method 'close'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_withdraw, "method 'submit'");
    withdrawClickView = view;
    // Debounced: a second click before the listener's main-thread reset is ignored, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MscWithdrawDialogFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressView = null;
    target.numberView = null;

    // Detaching the listeners releases the fragment captured by the anonymous listeners.
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
  }
}
