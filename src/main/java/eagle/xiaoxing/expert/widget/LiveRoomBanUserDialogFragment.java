/*
 * Shows a full-screen confirmation dialog with one user's name and avatar, and reports
 * confirmation to a listener supplied by the caller. newInstance stores the name, avatar and
 * listener in plain fields, while the arguments bundle stays empty, so these values exist only on
 * the instance that newInstance built. onViewCreated binds the views through ButterKnife and fills
 * them, and onStart then stretches the dialog window to the host's visible area. Tapping the root
 * view dismisses the dialog without a callback, while the submit control dismisses it and then
 * calls the listener.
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

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class LiveRoomBanUserDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * These fields are package-private because ButterKnife's generated binding assigns them
     * directly.
     */
    @BindView(R.id.view_avatar)
    SimpleDraweeView avatarView;
    @BindView(R.id.view_name)
    TextView nameView;
    private String name;
    private String avatar;

    private Unbinder bind;
    private View.OnClickListener listener;

    public static LiveRoomBanUserDialogFragment newInstance(String name, String avatar, View.OnClickListener submitListener) {
        Bundle args = new Bundle();
        LiveRoomBanUserDialogFragment fragment = new LiveRoomBanUserDialogFragment();
        fragment.name = name;
        fragment.avatar = avatar;
        fragment.listener = submitListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_liveroom_ban_user, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);

        nameView.setText(name);
        avatarView.setImageURI(avatar);

        // The root listener fires only for taps that no clickable child consumes, so such taps
        // close the dialog silently.
        view.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //全屏问题解决
        Rect outRect = new Rect();
        // Example: a visible frame of 1080 by 1794 pixels sizes the dialog window to exactly 1080
        // by 1794, and the transparent background lets the layout's own drawing show at the edges.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(), outRect.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick(R.id.view_submit)
    void submit(){
        dismiss();
        if (listener != null) {
            // The listener receives the name view, not the pressed button, so any getId() check in
            // the listener sees the name view's id.
            listener.onClick(nameView);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
