/*
 * Top-left badge that shows a fan total and up to three fan avatars. requestTopFans posts a
 * FansPresenter load to TaskRunner's background handler after a random delay. The presenter
 * answers through showFans or showError. Results are dropped unless setVisibilityState(VISIBLE)
 * was called first, because the gate starts as INVISIBLE. A total of 0 hides the badge. Otherwise
 * the total is shown, and each of the three slots is filled or removed according to its list
 * entry.
 */
package eagle.xiaoxing.expert.live.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.live.gift.FansPresenter;
import eagle.xiaoxing.expert.live.model.FansInfo;
import eagle.xiaoxing.expert.live.model.FansListData;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.task.TaskRunner;

public class LiveRoomPageTopLeftFansInfoView extends ConstraintLayout implements FansPresenter.FansView {

    ConstraintLayout firstContainer;
    SimpleDraweeView firstAvatar;
    ConstraintLayout secondContainer;
    SimpleDraweeView secondAvatar;
    ConstraintLayout thirdContainer;
    SimpleDraweeView thirdAvatar;
    private TextView totalText;
    private FansPresenter fansPresenter;

    /**
     * An outside gate, separate from the view's own visibility. showFans ignores every result
     * until this is VISIBLE.
     */
    private int visibilityState = INVISIBLE;

    public LiveRoomPageTopLeftFansInfoView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }


    public void setVisibilityState(int visibility) {
        this.visibilityState = visibility;
    }


    public void requestTopFans(String rid) {
        // random delay between 500 and 9499 ms
        int math = (int) (500 + Math.random() * 9000);
        // Each call posts its own delayed load. Earlier pending loads are not cancelled, so
        // several results can arrive.
        TaskRunner.getBackHandler().postDelayed(() -> {
            loadFans(rid);
        }, math);
    }

    private void loadFans(String rid) {
        fansPresenter.loadFans(rid);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_room_page_top_left_fans_info_layout, this, true);
        firstContainer = view.findViewById(R.id.first_container);
        firstAvatar = view.findViewById(R.id.first_avatar);
        secondContainer = view.findViewById(R.id.second_container);
        secondAvatar = view.findViewById(R.id.second_avatar);
        thirdContainer = view.findViewById(R.id.third_container);
        thirdAvatar = view.findViewById(R.id.third_avatar);
        totalText = view.findViewById(R.id.live_room_follow_count);
        fansPresenter = new FansPresenter(this);
    }

    private void bindTopThree(FansInfo first, FansInfo second, FansInfo third) {
        bindFanSlot(first, firstContainer, firstAvatar);
        bindFanSlot(second, secondContainer, secondAvatar);
        bindFanSlot(third, thirdContainer, thirdAvatar);
    }

    /**
     * A null entry hides its slot with GONE. A non-null entry shows the slot and loads its avatar
     * URI.
     */
    private void bindFanSlot(FansInfo fansInfo, ConstraintLayout fansInfoContainer, SimpleDraweeView avatar) {
        if (fansInfo == null) {
            fansInfoContainer.setVisibility(GONE);
        } else {
            fansInfoContainer.setVisibility(VISIBLE);
            avatar.setImageURI(fansInfo.avatar);
        }
    }

    @Override
    public void showFans(FansListData result) {
        // Checked before anything else, so a result that arrives while the gate is closed leaves
        // the view untouched, including its visibility.
        if (visibilityState != VISIBLE) {
            return;
        }
        if (result != null) {
            // A total of 0 hides the whole badge with INVISIBLE, keeping its layout space.
            if (result.total == 0) {
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
                totalText.setText(String.valueOf(result.total));
                // Indexes 0 to 2 fill the three slots in order. Any slot whose lookup yields null
                // is set to GONE by bindFanSlot.
                FansInfo topFirst = ListUtils.getOrNull(result.users, 0);
                FansInfo topSecond = ListUtils.getOrNull(result.users, 1);
                FansInfo topThird = ListUtils.getOrNull(result.users, 2);
                bindTopThree(topFirst, topSecond, topThird);
            }
        }
    }

    /**
     * Errors are ignored, and the badge keeps its previous state.
     */
    @Override
    public void showError() {

    }
}
