/*
 * Wires LiveBuyDialogFragment's header, tip, price, balance and buy views, plus the buy-click
 * handler, for ButterKnife, which finds this class by name when the fragment calls
 * ButterKnife.bind. The constructor assigns the fragment's fields from the inflated root. unbind
 * nulls them again and detaches the buy listener.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class LiveBuyDialogFragment_ViewBinding implements Unbinder {
  private LiveBuyDialogFragment target;

  /**
   * Held so unbind can clear the listener on the very view it was attached to.
   */
  private View viewBuy;

  public LiveBuyDialogFragment_ViewBinding(final LiveBuyDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView, naming the field
    // in the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipView'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyView'", TextView.class);
    target.modianView = Utils.findRequiredViewAsType(source, R.id.modian, "field 'modianView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buyView' and method 'clickButton'");
    target.buyView = Utils.castView(view, R.id.buy, "field 'buyView'", TextView.class);
    viewBuy = view;
    // The debouncing listener drops rapid repeated taps, so one double tap runs clickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
  }

  @Override
  public void unbind() {
    LiveBuyDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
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
