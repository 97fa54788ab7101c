/*
 * A full-window gift chooser with five gift options, a cancel action and a submit action. The
 * fragment itself is the click listener for the five options. It keeps one selected view and
 * recolours it to mark the choice. Submit dismisses the dialog and hands the selected view's text
 * to the listener. The options are wired by hand in onViewCreated, while cancel and submit are
 * wired through the ButterKnife binding.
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

public class GiftDialogFragment extends DialogFragment implements View.OnClickListener {

    private Unbinder                 bind;
    @BindView(R.id.gift_09) TextView                    giftView09;
    @BindView(R.id.gift_19) TextView                    giftView19;
    @BindView(R.id.gift_39) TextView                    giftView39;
    @BindView(R.id.gift_59) TextView                    giftView59;
    @BindView(R.id.gift_99) TextView                    giftView99;
    /**
     * The single current choice; it is null until an option is tapped, and submit sends nothing
     * while it stays null.
     */
    private TextView                 selectedView;
    private DialogListener           listener;

    public interface DialogListener {
        void onSelectGift(String gift);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gift, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        // All five options share this fragment's onClick, which tells them apart only by the
        // clicked view itself.
        giftView09.setOnClickListener(this);
        giftView19.setOnClickListener(this);
        giftView39.setOnClickListener(this);
        giftView59.setOnClickListener(this);
        giftView99.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        final Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields when the fragment itself is destroyed.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Restores the previous choice to the normal text colour before highlighting the new one,
        // so at most one option is highlighted. Tapping the same option twice leaves it selected.
        if ( selectedView != null ) {
            selectedView.setTextColor(getResources().getColor(R.color.text_color));
        }
        // The cast holds because only the five TextView options are registered with this listener.
        selectedView = (TextView) v;
        selectedView.setTextColor(getResources().getColor(R.color.btn_bg));
    }

    @OnClick(R.id.cancel) void close() {
        dismiss();
    }

    @OnClick(R.id.submit) void submit() {
        dismiss();
        // The dialog closes in every case. The callback fires only when both a listener and a
        // choice exist, and it carries the option's displayed text rather than an id.
        if ( listener != null && selectedView != null ) {
            listener.onSelectGift(selectedView.getText().toString());
        }
    }
}
