/*
 * ButterKnife binding for the pay dialog. The constructor looks up each annotated view in the
 * inflated root, stores it in the dialog's fields and routes buy-button clicks to clickButton, and
 * unbind undoes all of this. The findRequired calls throw an exception naming the field when an id
 * is missing or the view has the wrong type.
 */
package eagle.xiaoxing.expert.module.salon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import eagle.xiaoxing.expert.R;

public class SalonListPayDialogFragment_ViewBinding implements Unbinder {
    private SalonListPayDialogFragment target;
    private View buyClickView;

    public SalonListPayDialogFragment_ViewBinding(final SalonListPayDialogFragment target, View source) {
        this.target = target;
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headView'", TextView.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipView'", TextView.class);
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyView'", TextView.class);
        target.modianView = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'modianView'", TextView.class);
        // The buy button is looked up once and serves two purposes: it fills buyView and carries
        // the click listener, so it is kept in buyClickView for unbind.
        View view = Utils.findRequiredView(source, R.id.buy_button, "field 'buyView' and method 'clickButton'");
        target.buyView = Utils.castView(view, R.id.buy_button, "field 'buyView'", TextView.class);
        buyClickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls clickButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickButton();
            }
        });
    }

    @Override
    public void unbind() {
        SalonListPayDialogFragment target = this.target;
        // target is cleared on the first call, so a second unbind fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.tipView = null;
        target.moneyView = null;
        target.modianView = null;
        target.buyView = null;

        // Clearing the listener drops the reference from the button to this binding and the
        // dialog.
        buyClickView.setOnClickListener(null);
        buyClickView = null;
    }
}
