/*
 * Frameless confirm dialog for unlocking a salon by payment. It shows the price and the account
 * balance, and its one button either pays through the presenter or sends the user to recharge.
 * Views are bound by ButterKnife in onViewCreated and unbound in onDestroyView. The same
 * balance-against-price test picks both the button label and the click action, so they always
 * agree.
 */
package eagle.xiaoxing.expert.module.salon;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import eagle.xiaoxing.expert.R;

public class SalonListPayDialogFragment extends DialogFragment{
    private String salonId;
    private float price;
    private float balance;
    private SalonListPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.head_text)TextView headView;
    @BindView(R.id.tip_text)TextView tipView;
    @BindView(R.id.money_text)TextView moneyView;
    @BindView(R.id.balance_text)TextView modianView;
    @BindView(R.id.buy_button)TextView buyView;
    /**
     * The modian parameter is the balance. Price and balance are copied into fields at creation,
     * so the dialog shows the values from the moment it was opened.
     */
    public static SalonListPayDialogFragment newInstance(String sid,float price,float modian,SalonListPresenter presenter) {

        Bundle args = new Bundle();

        SalonListPayDialogFragment fragment = new SalonListPayDialogFragment();
        fragment.salonId=sid;
        fragment.price=price;
        fragment.balance=modian;
        fragment.presenter=presenter;
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_salonlist_pay_dialog,container,false);
        return v;

    }

    @Override
    public void onStart() {
        super.onStart();
        Rect rectgle= new Rect();
        Window window= getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        getDialog().getWindow().setLayout(rectgle.width(), rectgle.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before any view field is used, and the unbinder is kept for
        // onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        headView.setText("解锁该沙龙内容");
        tipView.setText("解锁后可以进入沙龙");
        // One decimal place is shown; for example, 12.0 shows as ￥12.0 and 9.5 as ￥9.5.
        moneyView.setText(String.format("￥%.1f",price));
        modianView.setText(String.format("您的账户余额 ￥%.1f",balance));
        // An equal balance counts as enough: a balance of 10.0 against a price of 10.0 gets the
        // confirm-payment label.
        if(balance>=price){
            buyView.setText("确认支付");
        }else{
            buyView.setText("余额不足，去充值");
        }
        // A tap on the root area outside the clickable children closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @OnClick(R.id.buy_button)
    void clickButton(){
        // Dismissing first closes the dialog even when there is no presenter. The presenter call
        // that follows reads only this fragment's own fields.
        dismiss();
        if(presenter==null){
            return;
        }
        if(balance>=price){
            // Mode 5 with an empty code word. On success, attendSalon reloads the list and shows a
            // toast, because the mode is not 10.
            presenter.attendSalon(salonId,5,"");
        }else{
            presenter.recharge();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
