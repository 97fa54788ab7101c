/*
 * Full-screen withdrawal dialog that collects an address and a whole-number amount and hands them
 * to a DialogListener. The listener comes from newInstance or, if none was given, from the host
 * activity in onCreate. ButterKnife binds the two inputs and the help, close and withdraw clicks
 * in onViewCreated and releases them in onDestroy. submit checks the amount; when the amount is
 * out of range it shows a toast and keeps the dialog open, and otherwise it dismisses the dialog
 * and calls onWithdraw.
 */
package eagle.xiaoxing.expert.widget;

import android.app.DialogFragment;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.DialogUtils;

public class MscWithdrawDialogFragment extends DialogFragment {
    /**
     * Help leaves the dialog open and only notifies the listener.
     */
    @OnClick(R.id.view_help)
    void showHelp() {
        if (listener != null) {
            listener.onWithdrawHelp();
        }
    }

    @BindView(R.id.view_address)
    EditText addressView;
    @BindView(R.id.view_number)
    EditText numberView;

    private Unbinder bind;
    private DialogListener listener;

    /**
     * The listener lives only in a field. When the system recreates the dialog it is taken back
     * from the host activity if that implements DialogListener; help and submit skip a null one.
     */
    public static MscWithdrawDialogFragment newInstance(DialogListener submitListener) {
        Bundle args = new Bundle();
        MscWithdrawDialogFragment fragment = new MscWithdrawDialogFragment();
        fragment.listener = submitListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity is the host here. A
        // listener passed to newInstance takes precedence over the activity.
        if (listener == null && getActivity() instanceof DialogListener) {
            listener = (DialogListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_wallet_moker_withdraw, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        //全屏问题解决
        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.view_withdraw_close)
    void close(){
        dismiss();
    }

    @OnClick(R.id.view_withdraw)
    void submit(){
        String address = addressView.getText().toString();
        String numberText = numberView.getText().toString();
        int number;
        try {
            // Integer.valueOf rejects an empty field, a lone sign, decimals such as "1.5" and
            // values beyond int range such as "9999999999". All of these become 0 and hit the
            // invalid-amount toast rather than the maximum toast, and a parsed "-3" fails the same
            // check.
            number = Integer.valueOf(numberText);
        } catch (NumberFormatException e) {
            // 非数字输入按无效数量处理
            number = 0;
        }

        // 数量检查
        if (number <= 0){
            DialogUtils.showToast("请输入有效的提现数量");
            return;
        }

        // 最大不能超过560个
        if (number > 560) {
            // Example: 560 passes, while 561 shows this toast. Both checks return before dismiss,
            // so the user can correct the amount in place.
            DialogUtils.showToast("提现数量不能超过560个");
            return;
        }

        // dismiss comes first, so the listener runs while the dialog is already closing. With a
        // null listener, a valid entry is dropped along with the dialog.
        dismiss();
        if (listener != null) {
            listener.onWithdraw(address, number);
        }
    }

    /**
     * Implemented by the caller, or by the host activity so that a recreated dialog can find it
     * through onCreate.
     */
    public interface DialogListener{
        void onWithdrawHelp();
        void onWithdraw(String address, int number);
    }
}
