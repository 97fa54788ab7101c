/*
 * Frameless dialog that asks for an unlock code for one salon and passes it to the presenter.
 * newInstance stores the salon id and presenter in fields. onStart stretches the dialog window to
 * the host window's visible area with a transparent background. onViewCreated wires the close and
 * submit buttons and raises the keyboard after the first layout. Closing after a successful unlock
 * is left to the presenter, which receives this fragment in unlockByCode.
 */
package eagle.xiaoxing.expert.module.salon;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class SalonListInputDialogFragment extends DialogFragment{
    View closeView;
    TextView submitView;
    EditText codeInput;
    private String salonId;
    private SalonListPresenter presenter;
    /**
     * The arguments bundle is set but empty; the salon id and presenter are held only in instance
     * fields.
     */
    public static SalonListInputDialogFragment newInstance(String sid,SalonListPresenter presenter) {

        Bundle args = new Bundle();

        SalonListInputDialogFragment fragment = new SalonListInputDialogFragment();
        fragment.salonId=sid;
        fragment.presenter=presenter;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, and the custom style supplies the window
        // look.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogNotDim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_salonlist_input_dialog,container,false);
        return v;

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is sized to the host window's visible frame, so it covers the same area as
        // the activity content. For example, a frame from top 63 to bottom 1920 gives a height of
        // 1857. The transparent background lets the layout's own background show through.
        Rect rectgle= new Rect();
        Window window= getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        getDialog().getWindow().setLayout(rectgle.width(), rectgle.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeView=view.findViewById(R.id.close_view);
        submitView= (TextView) view.findViewById(R.id.submit_view);
        codeInput= (EditText) view.findViewById(R.id.code_input);
        ConstraintLayout layout= (ConstraintLayout) view.findViewById(R.id.input_background_layout);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no presenter nothing can be submitted, so the dialog just closes. Otherwise
                // the dialog stays open, and only the presenter's success callback dismisses it,
                // so after a rejected code the field is still there to edit.
                if(presenter==null){
                    dismiss();
                    return;
                }
                // The text is sent exactly as typed, with no trimming; an empty field sends an
                // empty string.
                presenter.unlockByCode(salonId,codeInput.getText().toString(),SalonListInputDialogFragment.this);
            }
        });
        ViewTreeObserver vto = codeInput.getViewTreeObserver();
        // Focus and the keyboard are requested from a layout pass, once the field is attached and
        // measured. The listener removes itself after the first pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                codeInput.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Both focus flags are set before requestFocus so the field can take focus in
                // touch mode.
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();//获取焦点 光标出现

                // Flag 0 is a plain request to show the keyboard. It comes after requestFocus
                // because the input method attaches to the focused view.
                InputMethodManager inputManager = (InputMethodManager) codeInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(codeInput, 0);
            }
        });

    }
}
