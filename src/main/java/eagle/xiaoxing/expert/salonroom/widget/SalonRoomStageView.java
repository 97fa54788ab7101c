/*
 * Lays out up to six stage seats in a grid and keeps them in step with the list of users on stage.
 * The six seat views come from the inflated layout, or are created when missing, and are stored in
 * index order in stageUserViews. Each seat forwards its taps, with its index and current userId,
 * to one listener. setStageUsers binds users to seats by index and then calls updateLayout, which
 * chooses the visible seats and how many grid columns each one spans. getVideoViewAt gives out
 * each seat's TextureView by the same index.
 */
package eagle.xiaoxing.expert.salonroom.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.GridLayout;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;
import eagle.xiaoxing.expert.util.DensityUtil;
import eagle.xiaoxing.expert.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SalonRoomStageView extends ConstraintLayout {


    /**
     * The seat fields hold indexes 0 to 5 in order. updateLayout and the click handlers use these
     * fields directly, while setStageUsers and getVideoViewAt go through stageUserViews.
     */
    private SalonRoomStageUserView slotView1;
    private SalonRoomStageUserView slotView2;
    private SalonRoomStageUserView slotView3;
    private SalonRoomStageUserView slotView4;
    private SalonRoomStageUserView slotView5;
    private SalonRoomStageUserView slotView6;


    /**
     * initUserViews fills this list once in seat order, so a list index always equals the
     * slotIndex passed to the listener.
     */
    private List<SalonRoomStageUserView> stageUserViews = new ArrayList<>();


    public SalonRoomStageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.salonroom_stage_layout, this);

        // This call must come after inflation, because it looks up the seats by id in the inflated
        // tree.
        initUserViews();


    }

    public SalonRoomStageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * A seat is filled only when both a seat and a user exist at that index. Seats beyond the list
     * keep their old data and are hidden; an empty list also clears the first seat's userId.
     */
    public void setStageUsers(List<SalonRoomUser> stageUserList) {
        int size = ListUtils.size(stageUserList);
        for (int i = 0; i < size; i++) {
            SalonRoomStageUserView stageUserView = ListUtils.getOrNull(stageUserViews, i);
            SalonRoomUser user = ListUtils.getOrNull(stageUserList, i);

            if (stageUserView != null && user != null) {
                boolean videoOn = false;
                // Only a state of exactly 1 counts as on; any other value shows the avatar.
                if (user.cameraState == 1) {
                    videoOn = true;
                }


                boolean micOn = false;

                // The microphone follows the same rule: only 1 shows the active icon.
                if (user.micState == 1) {
                    micOn = true;
                }
                stageUserView.setUserInfo(user.name, user.avatar, videoOn, micOn);
                // Stored so that a later tap on this seat reports this user.
                stageUserView.userId = user.uid;
            }
        }
        // Example: with 3 users, seats 0 to 2 are bound, and updateLayout(3) shows them with
        // column spans 2, 1, 1 and hides seats 3 to 5.
        updateLayout(size);
        // updateLayout(0) falls into its "count of 1 or less" branch and shows seat 0, so seat 0
        // is hidden again here and its stale userId is dropped.
        if (size == 0) {
            slotView1.userId = null;
            slotView1.setVisibility(GONE);
        }

    }

    /**
     * A click is silently ignored when no listener is set.
     */
    private void notifyUserClick(int slotIndex, String userId) {
        if (eventListener != null) {
            eventListener.onStageUserClick(slotIndex, userId);
        }
    }

    /**
     * Each seat is looked up by id, with a new view created if the id is absent, so every field
     * and list entry is non-null. The order of the adds fixes each seat's index.
     */
    private void initUserViews() {
        slotView1 = findViewById(R.id.slotView1);
        if (slotView1 == null) {
            slotView1 = new SalonRoomStageUserView(getContext());
        }
        // The lambda reads userId at tap time, so it reports whichever user setStageUsers assigned
        // last.
        slotView1.setOnClickListener(view -> onFirstSlotClick(view));
        stageUserViews.add(slotView1);

        slotView2 = findViewById(R.id.slotView2);
        if (slotView2 == null) {
            slotView2 = new SalonRoomStageUserView(getContext());
        }
        slotView2.setOnClickListener(view -> onSecondSlotClick(view));
        stageUserViews.add(slotView2);

        slotView3 = findViewById(R.id.slotView3);
        if (slotView3 == null) {
            slotView3 = new SalonRoomStageUserView(getContext());
        }
        slotView3.setOnClickListener(view -> onThirdSlotClick(view));
        stageUserViews.add(slotView3);

        slotView4 = findViewById(R.id.slotView4);
        if (slotView4 == null) {
            slotView4 = new SalonRoomStageUserView(getContext());
        }
        slotView4.setOnClickListener(view -> onFourthSlotClick(view));
        stageUserViews.add(slotView4);

        slotView5 = findViewById(R.id.slotView5);
        if (slotView5 == null) {
            slotView5 = new SalonRoomStageUserView(getContext());
        }
        slotView5.setOnClickListener(view -> onFifthSlotClick(view));
        stageUserViews.add(slotView5);

        slotView6 = findViewById(R.id.slotView6);
        if (slotView6 == null) {
            slotView6 = new SalonRoomStageUserView(getContext());
        }
        slotView6.setOnClickListener(view -> onSixthSlotClick(view));
        stageUserViews.add(slotView6);
    }

    private void onFirstSlotClick(View view) {
        notifyUserClick(0, slotView1.userId);
    }

    private void onSecondSlotClick(View view) {
        notifyUserClick(1, slotView2.userId);
    }

    private void onThirdSlotClick(View view) {
        notifyUserClick(2, slotView3.userId);
    }

    private void onFourthSlotClick(View view) {
        notifyUserClick(3, slotView4.userId);
    }

    private void onFifthSlotClick(View view) {
        notifyUserClick(4, slotView5.userId);
    }

    private void onSixthSlotClick(View view) {
        notifyUserClick(5, slotView6.userId);
    }


    /**
     * The parameter is a column span, not a spec. Both specs use an UNDEFINED start, so GridLayout
     * places the seats in the next free cells in child order. Each seat spans one row and
     * columnSpec columns, and a weight of 1 makes the cells share spare space equally.
     */
    private GridLayout.LayoutParams createSlotParams(int columnSpec) {
        GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);


        GridLayout.Spec colSpec = GridLayout.spec(GridLayout.UNDEFINED, columnSpec, 1f);

        GridLayout.LayoutParams param = new GridLayout.LayoutParams(rowSpec, colSpec);

        // A 3 dp margin on every side leaves 6 dp between neighbouring seats.
        int mar_h = DensityUtil.dpToPx(3.0F);
        param.setMargins(mar_h, mar_h, mar_h, mar_h);

        return param;

    }


    /**
     * Returns null when there is no seat at the index; it can also be null when that seat's layout
     * has no video view.
     */
    public TextureView getVideoViewAt(int index) {
        SalonRoomStageUserView v = ListUtils.getOrNull(stageUserViews, index);
        if (v == null) {
            return null;
        }

        return v.getVideoView();
    }


    /**
     * Column spans by count, in seat order: 1 gives [1]; 2 gives [2,2]; 3 gives [2,1,1]; 4 gives
     * [1,1,1,1]; 5 gives [1,1,1,1,2]; 6 gives all 1. A count above six matches no branch, so the
     * previous visibility and spans stay. The seats receive GridLayout params, so they are
     * expected to be children of a GridLayout.
     */
    public void updateLayout(int stageUserCount) {

        // Zero and negative counts also take this branch and show seat 0.
        if (stageUserCount <= 1) {

            // Hidden seats get no new params, so each keeps its previous span until it is shown
            // again.
            slotView2.setVisibility(GONE);
            slotView3.setVisibility(GONE);
            slotView4.setVisibility(GONE);
            slotView5.setVisibility(GONE);
            slotView6.setVisibility(GONE);

            slotView1.setVisibility(VISIBLE);
            slotView1.setLayoutParams(createSlotParams(1));

        } else if (stageUserCount == 2) {

            slotView3.setVisibility(GONE);
            slotView4.setVisibility(GONE);
            slotView5.setVisibility(GONE);
            slotView6.setVisibility(GONE);

            slotView1.setLayoutParams(createSlotParams(2));
            slotView2.setLayoutParams(createSlotParams(2));

            slotView1.setVisibility(VISIBLE);
            slotView2.setVisibility(VISIBLE);

        } else if (stageUserCount == 3) {
            slotView4.setVisibility(GONE);
            slotView5.setVisibility(GONE);
            slotView6.setVisibility(GONE);

            slotView1.setLayoutParams(createSlotParams(2));
            slotView2.setLayoutParams(createSlotParams(1));
            slotView3.setLayoutParams(createSlotParams(1));

            slotView1.setVisibility(VISIBLE);
            slotView2.setVisibility(VISIBLE);
            slotView3.setVisibility(VISIBLE);


        } else if (stageUserCount == 4) {
            slotView5.setVisibility(GONE);
            slotView6.setVisibility(GONE);

            slotView1.setLayoutParams(createSlotParams(1));
            slotView2.setLayoutParams(createSlotParams(1));
            slotView3.setLayoutParams(createSlotParams(1));
            slotView4.setLayoutParams(createSlotParams(1));


            slotView1.setVisibility(VISIBLE);
            slotView2.setVisibility(VISIBLE);
            slotView3.setVisibility(VISIBLE);
            slotView4.setVisibility(VISIBLE);
        } else if (stageUserCount == 5) {

            slotView6.setVisibility(GONE);

            slotView1.setLayoutParams(createSlotParams(1));
            slotView2.setLayoutParams(createSlotParams(1));
            slotView3.setLayoutParams(createSlotParams(1));
            slotView4.setLayoutParams(createSlotParams(1));
            slotView5.setLayoutParams(createSlotParams(2));

            slotView1.setVisibility(VISIBLE);
            slotView2.setVisibility(VISIBLE);
            slotView3.setVisibility(VISIBLE);
            slotView4.setVisibility(VISIBLE);
            slotView5.setVisibility(VISIBLE);
        } else if (stageUserCount == 6) {
            slotView1.setLayoutParams(createSlotParams(1));
            slotView2.setLayoutParams(createSlotParams(1));
            slotView3.setLayoutParams(createSlotParams(1));
            slotView4.setLayoutParams(createSlotParams(1));
            slotView5.setLayoutParams(createSlotParams(1));
            slotView6.setLayoutParams(createSlotParams(1));

            slotView1.setVisibility(VISIBLE);
            slotView2.setVisibility(VISIBLE);
            slotView3.setVisibility(VISIBLE);
            slotView4.setVisibility(VISIBLE);
            slotView5.setVisibility(VISIBLE);
            slotView6.setVisibility(VISIBLE);
        }

    }


    /**
     * Replaces any earlier listener; passing null stops clicks from being delivered.
     */
    public void setEventListener(OnStageUserClickListener eventListener) {
        this.eventListener = eventListener;
    }


    private OnStageUserClickListener eventListener;


    /**
     * slotIndex is 0 to 5, matching the seat's position. userId is whatever setStageUsers last
     * stored for that seat, or null if none was ever set or the stage was emptied.
     */
    public interface OnStageUserClickListener {
        void onStageUserClick(int slotIndex, String userId);
    }
}
