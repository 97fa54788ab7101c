/*
 * Confirmation overlay for leaving one's own seat or removing another user from one. showDialog
 * picks the wording and makes the view visible, and the confirm button calls back with no
 * argument. A background tap only hides the view; the confirm path leaves hiding to the listener,
 * which must remember which case it opened.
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

public class ManageDialogueStatePopUpView extends ConstraintLayout {

    private ManageDialogueListener listener;
    private ConstraintLayout backgroundLayout;
    private ConstraintLayout dialogLayout;

    private TextView titleText;
    private TextView confirmButton;

    public interface ManageDialogueListener {
        void onConfirm();
    }

    public void setEventListener(ManageDialogueListener eventListener) {
        this.listener = eventListener;
    }

    public ManageDialogueStatePopUpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ManageDialogueStatePopUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.view_manage_dialogue_state_pop_up, this);
        initViews();
    }

    /**
     * isMyself true shows the leave-my-seat title and button text, false shows the
     * remove-this-user wording; either way the view becomes visible.
     */
    public void showDialog(boolean isMyself) {
        if (isMyself) {
            titleText.setText("是否选择离开麦位");
            confirmButton.setText("离开麦位");
        } else {
            titleText.setText("是否将此用户移出麦位");
            confirmButton.setText("移出麦位");
        }
        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    private void initViews() {
        backgroundLayout = findViewById(R.id.constraint_layout__pop_up_background);
        backgroundLayout.setOnClickListener(this::onBackgroundClick);

        dialogLayout = findViewById(R.id.constraint_layout__pop_up_dialog_container);
        // Swallows taps inside the dialog so they do not fall through to the background handler
        // and hide it.
        dialogLayout.setOnClickListener(v -> {});

        titleText = findViewById(R.id.text_view__manage_dialogue_state_title);
        confirmButton = findViewById(R.id.text_view__leave_or_quit_dialogue);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Hides without calling the listener, so this dismissal is not reported.
     */
    private void onBackgroundClick(View v) {
        hide();
    }

    /**
     * Does not hide the view; with no listener set, a confirm tap has no effect.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
