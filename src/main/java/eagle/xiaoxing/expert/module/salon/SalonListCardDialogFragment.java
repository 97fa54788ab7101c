/*
 * Shows a card over the whole visible window for one salon. The card says whether the user is host
 * or guest and offers an action button in a matching colour. Tapping the outer dismiss area just
 * closes the card. Tapping the action closes it and then passes the user's state and the salon id
 * to the presenter. The content slides in through SlideInAnimator, with this fragment as its
 * callback.
 */
package eagle.xiaoxing.expert.module.salon;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class SalonListCardDialogFragment extends DialogFragment implements SlideInAnimator.SlideCallback {

    private SalonListData.SalonListItemPackage salonItem;

    private SalonListPresenter presenter;

    TextView numberText;
    TextView titleText;
    TextView infoText;
    TextView roleText;
    TextView actionButton;
    ConstraintLayout contentLayout;
    View dismissArea;

    /**
     * The item is also kept in the arguments; the presenter lives only in a field, so an instance
     * recreated by the system has none.
     */
    public static SalonListCardDialogFragment newInstance(SalonListData.SalonListItemPackage item, SalonListPresenter presenter) {
        Bundle args = new Bundle();
        SalonListCardDialogFragment fragment = new SalonListCardDialogFragment();
        fragment.salonItem = item;
        fragment.presenter = presenter;
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_salon_card_dialog_window, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item is read again from the arguments, so it is still there after the system
        // recreates the fragment, when the field set in newInstance is lost.
        salonItem = (SalonListData.SalonListItemPackage) getArguments().getSerializable("item");
        numberText = (TextView) view.findViewById(R.id.num);
        titleText = (TextView) view.findViewById(R.id.title);
        infoText = (TextView) view.findViewById(R.id.info);
        roleText = (TextView) view.findViewById(R.id.role);
        actionButton = (TextView) view.findViewById(R.id.action);
        dismissArea = view.findViewById(R.id.dismiss);
        contentLayout = (ConstraintLayout) view.findViewById(R.id.content);
        numberText.setText("邀请制 · " + salonItem.number + "人");
        titleText.setText(salonItem.title);
        infoText.setText(salonItem.info);
        // Only Host (3) gets the host text and button; every other state, guest included, takes
        // the guest branch.
        if (salonItem.user.state == SalonListData.Salon_User_State_Host) {
            roleText.setText("您是本场“主理人“");
            actionButton.setText("开始本场沙龙");
            roleText.setTextColor(getResources().getColor(R.color.colorYellowPrimary));
            actionButton.setBackground(getResources().getDrawable(R.drawable.dialog_primary_button_background));
        } else {
            roleText.setText("您是本场“嘉宾”");
            actionButton.setText("以嘉宾角色入场");
            roleText.setTextColor(getResources().getColor(R.color.colorYellowYouth));
            actionButton.setBackground(getResources().getDrawable(R.drawable.dialog_youth_button_background));
        }
        dismissArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The presenter is null after the fragment is recreated, and then the button only
                // closes the card.
                if (presenter != null) presenter.handleAction(salonItem.user.state, salonItem.sid);
            }
        });
        // The animator is not kept here; it gets the content layout and this fragment as its slide
        // callback.
        new SlideInAnimator(this, contentLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        Rect screen = new Rect();
        // The dialog window is sized to the visible frame of the activity, and the transparent
        // background hides the default dialog frame, so the dismiss area fills the visible screen
        // around the card.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(screen);
        getDialog().getWindow().setLayout(screen.width(), screen.height());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onSlideEnd() {

    }
}
