/*
 * A frameless comment-entry dialog that shows the user's avatar beside a text field. newInstance
 * hands in the listener and the avatar, onCreate applies the style before the dialog is built, and
 * onViewCreated binds the views. onStart focuses the input and makes the window resize for the
 * soft keyboard. Send passes the raw text and the fragment itself to the listener without closing
 * the dialog; close only dismisses it.
 */
package eagle.xiaoxing.expert.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class CommentDialogFragment extends DialogFragment {

    /**
     * Required: send calls it without a null check.
     */
    private DialogListener listener;
    private String avatar;
    private Unbinder bind;
    @BindView(R.id.input) EditText inputView;
    @BindView(R.id.avatar) SimpleDraweeView avatarView;

    public interface DialogListener {
        void onSendComment(String comment, CommentDialogFragment dialogFragment);
    }

    /**
     * The avatar and the listener are stored in fields only; the arguments bundle stays empty.
     */
    public static CommentDialogFragment newInstance(String avatar, DialogListener listener) {
        Bundle args = new Bundle();
        CommentDialogFragment fragment = new CommentDialogFragment();
        fragment.avatar = avatar;
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, because DialogFragment reads the style later, when it builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_comment, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        inputView.requestFocus();
        // ADJUST_RESIZE shrinks the window above the keyboard so the input stays visible while
        // typing.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        avatarView.setImageURI(avatar);

    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base class tears the view down, so the bound fields are cleared while
        // the views still exist.
        bind.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.close) void close() {
        dismiss();
    }

    @OnClick(R.id.send) void send() {
        // Sends the text as typed, including an empty string. The fragment reference lets the
        // listener dismiss the dialog once the comment is handled.
        listener.onSendComment(inputView.getText().toString(), this);
    }
}
