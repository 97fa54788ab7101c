/*
 * Wires ChannelBuyDialogFragment's annotated views and its buy-click handler for ButterKnife,
 * which finds this class by name when the fragment calls ButterKnife.bind. The constructor looks
 * up each view in the inflated root and assigns the fragment's fields. unbind reverses each
 * assignment and detaches the click listener.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class ChannelBuyDialogFragment_ViewBinding implements Unbinder {
  private ChannelBuyDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View viewBuy;

  public ChannelBuyDialogFragment_ViewBinding(final ChannelBuyDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not a
    // TextView, and the message names the field.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView'", TextView.class);
    target.modianView = Utils.findRequiredViewAsType(source, R.id.modian, "field 'modianView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buyView' and method 'clickButton'");
    target.buyView = Utils.castView(view, R.id.buy, "field 'buyView'", TextView.class);
    viewBuy = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap does not run
    // clickButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelBuyDialogFragment target = this.target;
    // Nulling target first makes any second unbind throw, so the fragment may unbind only once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tipView = null;
    target.moneyView = null;
    target.modianView = null;
    target.buyView = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
