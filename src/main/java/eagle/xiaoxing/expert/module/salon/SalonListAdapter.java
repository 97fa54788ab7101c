/*
 * Binds each salon item to a list row: it fills in the member count, title and info, shows a role
 * label or a join icon based on the user's state, and shows the live markers only while the salon
 * is running. It also rebuilds the row header with one avatar view for the host and one for each
 * guest. Only the share button is registered as a child click, so item taps and share taps reach
 * the fragment through separate listeners. playShakeAnimation shakes the row at a given position
 * sideways when the presenter reports that the salon has not started.
 */
package eagle.xiaoxing.expert.module.salon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.util.LogUtil;

public class SalonListAdapter extends BaseQuickAdapter<SalonListData.SalonListItemPackage, BaseViewHolder> {

    /**
     * Step unit in milliseconds for the shake. Each of the twelve steps lasts 25 ms and they start
     * at 0, 25, 50 and so on up to 11 × 25 = 275 ms.
     */
    private static int shakeInterval = 25;

    public SalonListAdapter(int mainLayoutId) {
        super(mainLayoutId);
    }

    /**
     * 创建位移动画
     *
     * @param start  起始位置
     * @param end    结束位置
     * @param offset 起始偏移
     */
    private TranslateAnimation createShakeAnimation(float start, float end, long offset) {
        // Only X moves, by absolute pixels from start to end, and Y stays at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, start, Animation.ABSOLUTE,
                end, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        // The offset argument is used as the start offset. Each child lasts one step, so the
        // children play one after another.
        translateAnimation.setDuration(shakeInterval);
        translateAnimation.setStartOffset(offset);
        return translateAnimation;
    }

    /**
     * 播放摇动动画
     */
    public void playShakeAnimation(RecyclerView recyclerView, int position) {
        try {
            // getViewByPosition looks up the view with id parent inside the row at this position.
            // If it finds nothing, startAnimation below throws, and the catch block only logs the
            // error, so there is no shake.
            View contentView = getViewByPosition(recyclerView, position, R.id.parent);
            // Passing true makes all twelve steps share the set's interpolator.
            AnimationSet shakeAnimation = new AnimationSet(true);
            // The steps move 0 → -3 → 0 → 3 → 0 px, a full swing every four steps, which gives
            // three swings. The last step starts at 275 ms and ends at 300 ms.
            shakeAnimation.addAnimation(createShakeAnimation(0, -3, 0));
            shakeAnimation.addAnimation(createShakeAnimation(-3, 0, shakeInterval));
            shakeAnimation.addAnimation(createShakeAnimation(0, 3, shakeInterval * 2));
            shakeAnimation.addAnimation(createShakeAnimation(3, 0, shakeInterval * 3));
            shakeAnimation.addAnimation(createShakeAnimation(0, -3, shakeInterval * 4));
            shakeAnimation.addAnimation(createShakeAnimation(-3, 0, shakeInterval * 5));
            shakeAnimation.addAnimation(createShakeAnimation(0, 3, shakeInterval * 6));
            shakeAnimation.addAnimation(createShakeAnimation(3, 0, shakeInterval * 7));
            shakeAnimation.addAnimation(createShakeAnimation(0, -3, shakeInterval * 8));
            shakeAnimation.addAnimation(createShakeAnimation(-3, 0, shakeInterval * 9));
            shakeAnimation.addAnimation(createShakeAnimation(0, 3, shakeInterval * 10));
            shakeAnimation.addAnimation(createShakeAnimation(3, 0, shakeInterval * 11));
            contentView.startAnimation(shakeAnimation);
        } catch (Exception e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SalonListData.SalonListItemPackage item) {
        // Taps on the share button go to the OnItemChildClickListener instead of the item click
        // listener.
        helper.addOnClickListener(R.id.share);
        helper.setText(R.id.num, "邀请制 · " + item.number + "人");
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.sub_title, item.info);
        TextView attendText = (TextView) helper.getView(R.id.attend_text);
        ImageView attendPlus = (ImageView) helper.getView(R.id.attend_plus);
        // Both views must be found in the row; if either is missing, the role label and icon are
        // left as they are.
        if (attendText != null && attendPlus != null) {
            // With Attend (1) or Special (10), both the label and the icon are hidden. Guest (2)
            // and Host (3) show a coloured text label. Any other value shows the join icon.
            switch (item.user.state) {
                case SalonListData.Salon_User_State_Attend:
                    attendPlus.setVisibility(View.INVISIBLE);
                    attendText.setVisibility(View.INVISIBLE);
                    break;
                case SalonListData.Salon_User_State_Guest:
                    attendPlus.setVisibility(View.INVISIBLE);
                    attendText.setVisibility(View.VISIBLE);
                    attendText.setText("嘉宾");
                    attendText.setTextColor(MzApplication.getAppContext().getResources().getColor(R.color.colorYellowYouth));
                    break;
                case SalonListData.Salon_User_State_Host:
                    attendPlus.setVisibility(View.INVISIBLE);
                    attendText.setVisibility(View.VISIBLE);
                    attendText.setText("主理人");
                    attendText.setTextColor(MzApplication.getAppContext().getResources().getColor(R.color.colorYellowPrimary));
                    break;
                case SalonListData.Salon_User_State_Special:
                    attendPlus.setVisibility(View.INVISIBLE);
                    attendText.setVisibility(View.INVISIBLE);
                    break;
                // This covers Default (0) and any state without a case.
                default:
                    attendPlus.setVisibility(View.VISIBLE);
                    attendText.setVisibility(View.INVISIBLE);
                    // Only the first attend mode decides the icon. Kind 0 (Code) gives the code
                    // icon; an empty list or any other first kind gives the normal icon.
                    if (item.attendmode.size() > 0 && item.attendmode.get(0).kind == SalonListData.Salon_Attend_Mode_Code) {
                        attendPlus.setImageResource(R.drawable.icon_attend_code);
                    } else {
                        attendPlus.setImageResource(R.drawable.icon_attend_normal);
                    }
            }
        }
        //状态 0,1,2
        if (item.state == SalonListData.Salon_State_Running) {
            helper.setVisible(R.id.mark_live, true);
            helper.setVisible(R.id.mark_loading, true);
        } else {
            helper.setVisible(R.id.mark_live, false);
            helper.setVisible(R.id.mark_loading, false);
        }

        LinearLayout header = (LinearLayout) helper.getView(R.id.header);
        if (null != header) {
            // Recycled rows still hold the avatar views of their previous item, and without this
            // clear the avatars would pile up.
            header.removeAllViews();
            //添加主播
            SalonGuestView hv = new SalonGuestView(helper.itemView.getContext());
            hv.setData(item.host);
            header.addView(hv);
            //添加嘉宾
            for (SalonListData.SalonGuestInfo g : item.guest) {
                SalonGuestView v = new SalonGuestView(helper.itemView.getContext());
                v.setData(g);
                header.addView(v);
            }
        }
    }
}
