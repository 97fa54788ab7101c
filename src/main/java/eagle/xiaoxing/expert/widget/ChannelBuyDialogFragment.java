/*
 * A full-window purchase prompt for a content package that compares the account balance with the
 * price to choose between paying and topping up. newInstance stores the package id, price and
 * balance in fields. onViewCreated fills the header, tip, price and balance texts and labels the
 * button. clickButton repeats the same balance test to pick the callback, so the label and the
 * action read the same values. onStart sizes the window to the activity's visible area with a
 * transparent background, and a tap on the root view closes the dialog.
 */
package eagle.xiaoxing.expert.widget;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import eagle.xiaoxing.expert.R;

public class ChannelBuyDialogFragment extends DialogFragment {
    private String                cid;
    private float                 price;
    private float                 modian;
    private Unbinder              bind;
    @BindView(R.id.head) TextView                 headView;
    @BindView(R.id.tip) TextView                  tipView;
    @BindView(R.id.money) TextView                 moneyView;
    @BindView(R.id.modian) TextView                modianView;
    @BindView(R.id.buy) TextView                  buyView;
    private DialogListener                listener;

    /**
     * Nothing goes into the arguments bundle; the id, price and balance live only in the fields
     * set here.
     */
    public static ChannelBuyDialogFragment newInstance(String cid, float price, float modian) {
        Bundle args = new Bundle();
        ChannelBuyDialogFragment fragment = new ChannelBuyDialogFragment();
        fragment.cid = cid;
        fragment.price = price;
        fragment.modian = modian;
        fragment.setArguments(args);
        return fragment;
    }

    public interface DialogListener {
        void onBuyChannel(String cid);
        void onDeposit();
    }

    public void setChannelBuyDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_buy, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        headView.setText("购买该内容包");
        tipView.setText("一次支付可观看此内容方案的全部内容");
        // Shows one decimal place: a price of 12.5 shows as ￥12.5 and a price of 3 as ￥3.0.
        moneyView.setText(String.format("￥%.1f", price));
        modianView.setText(String.format("您的账户余额 ￥%.1f", modian));
        // An equal balance counts as enough: balance 10.0 against price 10.0 gets the
        // confirm-payment label, while 5.0 against 9.5 gets the top-up label.
        if ( modian >= price ) {
            buyView.setText("确认支付");
        } else {
            buyView.setText("余额不足，去充值");
        }
        // Taps on the root view, which spans the whole window after onStart, close the dialog;
        // taps on the buy view go to its own bound listener instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick(R.id.buy) void clickButton() {
        // The dialog closes even without a listener. With one, balance 5.0 and price 9.5 route to
        // onDeposit, and balance 20.0 sends the package id to onBuyChannel.
        dismiss();
        if ( listener == null ) return;
        if ( modian >= price ) {
            listener.onBuyChannel(cid);
        } else {
            listener.onDeposit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the field bindings made in onViewCreated; calling it a second time would throw
        // inside the binding class.
        bind.unbind();
    }
}
