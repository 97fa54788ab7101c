/*
 * Shows a full-screen dialog with a title, message and submit label given by the caller, and runs
 * the caller's listener when submit is pressed. newInstance keeps these four values only in
 * fields, and the arguments bundle stays empty. The ButterKnife binding created in onViewCreated
 * fills the three text views and wires close and submit, and it is released in onDestroy. onStart
 * sizes the dialog window to the activity's visible display frame over a transparent background.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import eagle.xiaoxing.expert.R;

public class LiveRoomDialogFragment extends DialogFragment {
    @BindView(R.id.view_message)
    TextView messageView;
    /**
     * This view is bound both as a text field and as the submit click target, so its label comes
     * from submitText.
     */
    @BindView(R.id.view_submit)
    TextView submitView;
    @BindView(R.id.view_title)
    TextView titleView;
    private String title;
    private String message;
    private String submitText;
    private View.OnClickListener listener;
    private Unbinder bind;

    public static LiveRoomDialogFragment newInstance(String title, String message, String submitText, View.OnClickListener submitListener) {
        Bundle args = new Bundle();
        LiveRoomDialogFragment fragment = new LiveRoomDialogFragment();
        fragment.title = title;
        fragment.message = message;
        fragment.submitText = submitText;
        fragment.listener = submitListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_liveroom, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);

        // These setters must run after ButterKnife.bind, because the view fields are null until
        // the binding assigns them.
        titleView.setText(title);
        messageView.setText(message);
        submitView.setText(submitText);
    }

    @Override
    public void onStart() {
        super.onStart();
        //全屏问题解决
        Rect outRect = new Rect();
        // The frame is the part of the activity window not covered by system decorations, so the
        // dialog fills that area rather than the raw screen size.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.view_close)
    void close(){
        dismiss();
    }

    @OnClick(R.id.view_submit)
    void submit(){
        // Dismissal is requested before the listener runs, so the listener gets the submit view of
        // a dialog that is already closing. With a null listener the dialog just closes.
        dismiss();
        if (listener != null) {
            listener.onClick(submitView);
        }
    }
}
