/*
 * Connects AccountActivity to its inflated layout. The constructor looks up each required view by
 * id, fills the activity's three TextView fields, and attaches click listeners that forward to the
 * activity's package-private handlers. unbind reverses this by nulling the fields and detaching
 * every listener. It must run at most once, because a second call finds the target already cleared
 * and throws IllegalStateException.
 */
package eagle.xiaoxing.expert.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eagle.xiaoxing.expert.R;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, and that null marks
     * that the bindings are gone.
     */
    private AccountActivity target;
    /**
     * Each clickable view is kept so unbind can remove its listener without looking the view up
     * again.
     */
    private View viewRight;
    private View viewClose;
    private View viewDepositSix;
    private View viewDepositThirty;
    private View viewDepositSixty;
    private View viewDepositNinetyEight;

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change shows up here rather than as a later null.
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
        View view;
        // tv_right is both a field and a click target, so it is looked up once, cast separately
        // into rightView, and then given the listener for showHistory.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightView' and method 'showHistory'");
        target.rightView = Utils.castView(view, R.id.tv_right, "field 'rightView'", TextView.class);
        viewRight = view;
        // DebouncingOnClickListener is ButterKnife's listener that drops clicks arriving in quick
        // succession and otherwise calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHistory();
            }

        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeActivity'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity();
            }

        });
        // The four amount views follow the same pattern, each forwarding to the handler that
        // deposits its fixed amount.
        view = Utils.findRequiredView(source, R.id.tv_6, "method 'depositSix'");
        viewDepositSix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.depositSix();
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_30, "method 'depositThirty'");
        viewDepositThirty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.depositThirty();
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_60, "method 'depositSixty'");
        viewDepositSixty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.depositSixty();
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_98, "method 'depositNinetyEight'");
        viewDepositNinetyEight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.depositNinetyEight();
            }

        });
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        if(target != null) {
            // target is cleared first so that any later unbind takes the else branch and throws.
            this.target = null;
            target.moneyView = null;
            target.titleView = null;
            target.rightView = null;
            viewRight.setOnClickListener(null);
            viewRight = null;
            viewClose.setOnClickListener(null);
            viewClose = null;
            viewDepositSix.setOnClickListener(null);
            viewDepositSix = null;
            viewDepositThirty.setOnClickListener(null);
            viewDepositThirty = null;
            viewDepositSixty.setOnClickListener(null);
            viewDepositSixty = null;
            viewDepositNinetyEight.setOnClickListener(null);
            viewDepositNinetyEight = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
