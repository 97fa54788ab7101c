/*
 * Shows a dialog that fills the window with four share targets and a cancel button. Each target
 * reports a fixed type code together with the ShareData to a DialogListener. newInstance stores
 * showTip and data in the arguments, and onCreate reads them back. onCreate also falls back to the
 * host activity as the listener when none was set. onViewCreated binds the views and hides the tip
 * when showTip is false. onDestroyView releases the binding.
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
import eagle.xiaoxing.expert.entity.app.ShareData;

public class ShareDialogFragment extends DialogFragment {
    private DialogListener listener;
    /**
     * Both fields are filled only in onCreate, from the arguments.
     */
    private boolean showTip;
    private ShareData data;

    /**
     * showTip and data are kept in the arguments. The listener lives only in a field; when the
     * system recreates the dialog it is taken back from the host activity if that implements
     * DialogListener.
     */
    public static ShareDialogFragment newInstance(boolean showTip,ShareData data) {
        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        args.putBoolean("showTip", showTip);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance(true, data): the tip is always shown.
     */
    public static ShareDialogFragment newInstance(ShareData data) {
        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        args.putBoolean("showTip", true);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, so the fragment must be built through a
        // newInstance method.
        showTip = getArguments().getBoolean("showTip");
        data = (ShareData) getArguments().getSerializable("data");
        // A listener passed to setListener before onCreate takes precedence over the activity.
        if (listener == null && getActivity() instanceof DialogListener) {
            listener = (DialogListener) getActivity();
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_share, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(),
                outRect.height());
        getDialog().getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private Unbinder bind;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this,view);
        if (!showTip) {
            // INVISIBLE hides the tip but keeps its space in the layout.
            tipView.setVisibility(View.INVISIBLE);
        }
    }

    public interface DialogListener{
        void onShareTo(int type,ShareData data);
    }

    /**
     * Each share method dismisses the dialog first, then sends its own type code: shareWx 1,
     * shareWf 2, shareWeibo 3, shareLink 4. The listener is skipped when it is null.
     */
    @OnClick(R.id.share_wx)
    void shareWx() {
        dismiss();
        if (listener!=null) {
            listener.onShareTo(1,data);
        }
    }

    @OnClick(R.id.share_wf)
    void shareWf() {
        dismiss();
        if (listener!=null) {
            listener.onShareTo(2,data);
        }
    }

    @OnClick(R.id.share_weibo)
    void shareWeibo() {
        dismiss();
        if (listener!=null) {
            listener.onShareTo(3,data);
        }
    }

    @OnClick(R.id.share_link)
    void shareLink() {
        dismiss();
        if (listener!=null) {
            listener.onShareTo(4,data);
        }
    }

    @OnClick(R.id.dialog_cancel)
    void closeDialog() {
        dismiss();
    }

    @BindView(R.id.dialog_tip)
    TextView tipView;

    /**
     * Pairs with the bind in onViewCreated, so a view that is created again gets a fresh binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
