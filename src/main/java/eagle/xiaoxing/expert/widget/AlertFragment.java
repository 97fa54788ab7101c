/*
 * A full-window confirm dialog that shows one message with a cancel action and an optional submit
 * action. newInstance stores the message and the submit flag in fields. onViewCreated binds the
 * views through ButterKnife and applies those values, and onStart stretches the window over the
 * activity's visible area with a transparent background. Submit and cancel taps dismiss the dialog
 * and then notify the listener set through setListener, if one is set; the binding is released in
 * onDestroyView.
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

public class AlertFragment extends DialogFragment {

    /**
     * Decides whether the submit button is shown; when false, cancel is the only visible action.
     */
    private boolean   showSubmit           = false;
    private String    message;
    private Unbinder  bind;
    @BindView(R.id.message) TextView                messageView;
    @BindView(R.id.submit) TextView                 submitButton;
    @BindView(R.id.cancel) TextView                 cancelTextView;
    /**
     * Optional; when it is null, taps still dismiss the dialog but notify no one.
     */
    private AlertFragmentListener listener = null;

    public void setListener(AlertFragmentListener listener) {
        this.listener = listener;
    }

    public interface AlertFragmentListener {

        void onSubmit();

        void onCancel();
    }

    /**
     * The arguments bundle stays empty, so the message and the flag exist only in the instance
     * fields assigned here.
     */
    public static AlertFragment newInstance(String message, boolean showSubmit) {
        Bundle args = new Bundle();
        AlertFragment fragment = new AlertFragment();
        fragment.message = message;
        fragment.showSubmit = showSubmit;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_alert, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Receives the part of the activity window not covered by system bars; on a 1080x1920
        // screen with a 63 px status bar, for example, the dialog window becomes 1080x1857.
        final Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        // Replaces the default dialog background with a transparent one, so no platform frame is
        // drawn behind the full-window layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        // A null message leaves whatever text the layout defines.
        if ( message != null) {
            messageView.setText(message);
        }
        if ( showSubmit ) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when submit is hidden.
            submitButton.setVisibility(View.INVISIBLE);
        }
        // Replaces the bound cancel click so the listener is notified as well
        cancelTextView.setOnClickListener(view1 -> {
            handleCancel(view1);
        });

    }

    /**
     * Requests dismissal first and only then calls onCancel, so the listener runs while the dialog
     * is already closing.
     */
    private void handleCancel(View view) {
        dismiss();
        if ( listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.cancel) void cancel() {
        dismiss();
    }

    @OnClick(R.id.submit) void submit() {
        dismiss();
        if ( listener != null ) {
            listener.onSubmit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; bind is assigned only in onViewCreated, so that callback
        // must have run first.
        bind.unbind();
    }
}
