/*
 * A full-window prompt to unlock a live room that compares the account balance with the price to
 * choose between paying and topping up. newInstance stores the room id, price and balance in
 * fields. onViewCreated writes the header, tip, price and balance texts and labels the button.
 * clickButton applies the same balance test to choose the callback, so the label matches the
 * action. onStart sizes the window to the activity's visible area with a transparent background,
 * and a tap on the root view closes the dialog.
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

public class LiveBuyDialogFragment extends DialogFragment {
    private String                rid;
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
     * The three values are kept only in the fields set here; the arguments bundle stays empty.
     */
    public static LiveBuyDialogFragment newInstance(String rid, float price, float modian) {
        Bundle args = new Bundle();
        LiveBuyDialogFragment fragment = new LiveBuyDialogFragment();
        fragment.rid = rid;
        fragment.price = price;
        fragment.modian = modian;
        fragment.setArguments(args);
        return fragment;
    }

    public void setLiveBuyDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onSubmitBuyLive(String roomId);
        void onDeposit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the content-package dialog; the header and tip texts set in
        // onViewCreated make it a live-room prompt.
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
        headView.setText("解锁该直播内容");
        tipView.setText("解锁后可以观看直播或直播录像");
        // One decimal place: a price of 6 shows as ￥6.0 and a balance of 18.5 as ￥18.5.
        moneyView.setText(String.format("￥%.1f", price));
        modianView.setText(String.format("您的账户余额 ￥%.1f", modian));
        // A balance equal to the price is enough: 6.0 against 6.0 shows the confirm-payment label,
        // while 2.0 against 6.0 shows the top-up label.
        if ( modian >= price ) {
            buyView.setText("确认支付");
        } else {
            buyView.setText("余额不足，去充值");
        }
        // Taps on the root view, which covers the whole window once onStart has run, dismiss the
        // dialog; the buy view handles its own taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick(R.id.buy) void clickButton() {
        // The dialog closes before the listener check, so it closes even without a listener.
        // Balance 2.0 against price 6.0 calls onDeposit, and balance 10.0 passes the room id to
        // onSubmitBuyLive.
        dismiss();
        if ( listener == null ) return;
        if ( modian >= price ) {
            listener.onSubmitBuyLive(rid);
        } else {
            listener.onDeposit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onViewCreated; a second call would throw inside the
        // binding class.
        bind.unbind();
    }
}
