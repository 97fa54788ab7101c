/*
 * Full-screen confirm-to-exit overlay built from an inflated layout. Showing and hiding only
 * toggle visibility, and a tap on the background hides it. The exit and cancel buttons are
 * forwarded to one listener and do not hide the view themselves, so the listener decides whether
 * to close it. Until setEventListener is called, those button taps do nothing.
 */
package eagle.xiaoxing.expert.salonroom.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class ConfirmExitPopUpView extends ConstraintLayout {

    private ConfirmExitListener listener;
    private ConstraintLayout backgroundLayout;
    private ConstraintLayout dialogLayout;

    private TextView titleText;
    private TextView exitButton;
    private TextView cancelButton;

    /**
     * Both callbacks receive the view itself, so a single listener can call hide on whichever
     * overlay fired.
     */
    public interface ConfirmExitListener {
        void onCancel(ConfirmExitPopUpView view);
        void onExit(ConfirmExitPopUpView view);
    }

    public void setEventListener(ConfirmExitListener eventListener) {
        this.listener = eventListener;
    }

    public ConfirmExitPopUpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ConfirmExitPopUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view as parent; initViews must run after this or every findViewById
        // returns null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_confirm_exit_pop_up, this);
        initViews();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Replaces the title before making the view visible; plain show keeps whatever title was last
     * set.
     */
    public void showWithTitle(String titleText) {
        this.titleText.setText(titleText);
        show();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the overlay keeps its layout space while isShowing turns
     * false.
     */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    private void initViews() {
        backgroundLayout = findViewById(R.id.constraint_layout__pop_up_background);
        backgroundLayout.setOnClickListener(this::onBackgroundClick);

        dialogLayout = findViewById(R.id.constraint_layout__pop_up_dialog_container);
        // An empty click handler makes the dialog consume taps, so touches inside it do not reach
        // the background handler and close the overlay.
        dialogLayout.setOnClickListener(v -> {});

        titleText = findViewById(R.id.text_view__confirm_exit_title);

        exitButton = findViewById(R.id.text_view__confirm_exit_exit);
        exitButton.setOnClickListener(this::onExitClick);

        cancelButton = findViewById(R.id.text_view__cancel_exit);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    /**
     * A tap outside the dialog closes it without telling the listener, unlike the cancel button.
     */
    private void onBackgroundClick(View v) {
        hide();
    }

    private void onExitClick(View v) {
        if (listener != null) {
            listener.onExit(this);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel(this);
        }
    }
}
