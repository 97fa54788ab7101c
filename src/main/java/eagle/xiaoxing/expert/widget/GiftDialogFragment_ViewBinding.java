/*
 * Wires GiftDialogFragment's five option views and its cancel and submit handlers for ButterKnife,
 * which finds this class by name when the fragment calls ButterKnife.bind. Cancel and submit are
 * bound only for their methods. Their views are therefore kept in private fields here rather than
 * on the fragment, so unbind can detach their listeners.
 */
package eagle.xiaoxing.expert.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class GiftDialogFragment_ViewBinding implements Unbinder {
  private GiftDialogFragment target;

  private View viewCancel;

  private View viewSubmit;

  public GiftDialogFragment_ViewBinding(final GiftDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes the lookup throw, and the message names
    // the field.
    target.giftView09 = Utils.findRequiredViewAsType(source, R.id.gift_09, "field 'giftView09'", TextView.class);
    target.giftView19 = Utils.findRequiredViewAsType(source, R.id.gift_19, "field 'giftView19'", TextView.class);
    target.giftView39 = Utils.findRequiredViewAsType(source, R.id.gift_39, "field 'giftView39'", TextView.class);
    target.giftView59 = Utils.findRequiredViewAsType(source, R.id.gift_59, "field 'giftView59'", TextView.class);
    target.giftView99 = Utils.findRequiredViewAsType(source, R.id.gift_99, "field 'giftView99'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'close'");
    viewCancel = view;
    // Debouncing listeners drop rapid repeated taps, so one burst of taps runs close or submit
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    GiftDialogFragment target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftView09 = null;
    target.giftView19 = null;
    target.giftView39 = null;
    target.giftView59 = null;
    target.giftView99 = null;

    // Only cancel and submit lose their listeners here; the option listeners that the fragment set
    // itself stay attached.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
