/*
 * Shows a moker's avatar, title, counts and info, together with a follow button and two tab
 * labels. Either constructor inflates view_moker_detail into this layout and binds the fields.
 * After that, setMokerDetail fills every part, while setFollowState restyles only the button. The
 * three public widgets are left for the owner to attach click handlers to.
 */
package eagle.xiaoxing.expert.module.explore;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.entity.moker.MokerDetail;

public class MokerDetailView extends ConstraintLayout {
    @BindView(R.id.fd_avatar)
    SimpleDraweeView avatarView;
    @BindView(R.id.moker_detail)
    TextView titleView;
    @BindView(R.id.moker_follow)
    TextView dataView;
    @BindView(R.id.moker_info)
    TextView infoView;
    @BindView(R.id.moker_follow_btn)
    public Button followBtn;
    @BindView(R.id.moker_videos)
    public TextView videosBtn;
    @BindView(R.id.moker_channels)
    public TextView channelsBtn;

    public MokerDetailView(Context context) {
        super(context);
        initView(context);
    }

    public MokerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated views to this ConstraintLayout, so the ids that
        // ButterKnife.bind looks up are found among its children.
        LayoutInflater.from(context).inflate(R.layout.view_moker_detail,this,true);
        ButterKnife.bind(this);
    }

    public void setMokerDetail(MokerDetail data) {
        avatarView.setImageURI(data.getAvatar());
        titleView.setText(data.getProgramAndName());
        dataView.setText(data.getFollowAndVideoNum());
        infoView.setText(data.getInfo());
        // Every call resets the tabs to videos bold and channels normal, which matches the first
        // pager page, even when another page is currently selected.
        videosBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        channelsBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setFollowState(data.getFollow_state());
    }

    // 1: followed, 0: not followed, anything else hides the button
    public void setFollowState(int follow_state) {
        if (follow_state==1){
            followBtn.setVisibility(VISIBLE);
            followBtn.setText(R.string.followed);
            followBtn.setBackground(getResources().getDrawable(R.drawable.shape_stroke_button));
            followBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else if (follow_state==0){
            followBtn.setVisibility(VISIBLE);
            followBtn.setText(R.string.follow);
            followBtn.setBackground(getResources().getDrawable(R.drawable.shape_button));
            followBtn.setTextColor(getResources().getColor(R.color.white));
        }else {
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does
            // not shift when the button is hidden.
            followBtn.setVisibility(INVISIBLE);
        }
    }
}
