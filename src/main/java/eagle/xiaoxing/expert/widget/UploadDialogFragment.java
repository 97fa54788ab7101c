/*
 * Shows a dialog that fills the window, where the user chooses a video or an audio upload, and
 * reports the choice to the DialogListener given to newInstance. ButterKnife binds the two click
 * handlers in onViewCreated and releases them in onDestroyView. Each handler dismisses the dialog
 * before notifying the listener.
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import eagle.xiaoxing.expert.R;

public class UploadDialogFragment extends DialogFragment {

    /**
     * Holds the binding from onViewCreated until onDestroyView unbinds it.
     */
    private Unbinder bind;
    private DialogListener listener;

    /**
     * The listener lives in a field, not in the empty argument Bundle. The click handlers skip it
     * when it is null, as it is after the fragment is recreated.
     */
    public static UploadDialogFragment newInstance(DialogListener listener) {
        Bundle args = new Bundle();
        UploadDialogFragment fragment = new UploadDialogFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_upload, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart() the dialog window exists. It is sized to the host activity's
        // visible frame and given a transparent background.
        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(),
                outRect.height());
        getDialog().getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
    }

    public interface DialogListener{
        void onChooseAudio();
        void onChooseVideo();
    }

    @OnClick(R.id.choose_video)
    void chooseVideo() {
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // screen does not have to close this one.
        dismiss();
        if (listener != null) {
            listener.onChooseVideo();
        }
    }

    @OnClick(R.id.choose_audio)
    void chooseAudio() {
        dismiss();
        if (listener != null) {
            listener.onChooseAudio();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
