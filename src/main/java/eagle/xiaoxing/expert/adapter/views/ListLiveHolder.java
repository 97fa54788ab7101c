/*
 * Holds the views of one live-session row in a RecyclerView list and fills them from a
 * HomeLiveInfo. The constructor binds the annotated fields through ButterKnife. After that,
 * bindInfo can run each time the adapter reuses the holder for a new item, setting the cover,
 * title, host text, price label, state badge and tag text.
 */
package eagle.xiaoxing.expert.adapter.views;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.live.HomeLiveInfo;
import eagle.xiaoxing.expert.util.TimeUtils;

public class ListLiveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_live_cover)
    public SimpleDraweeView coverView;
    @BindView(R.id.item_live_share)
    public ImageView shareView;
    @BindView(R.id.item_live_title)
    public TextView titleView;
    @BindView(R.id.item_live_state)
    public TextView stateView;
    @BindView(R.id.item_live_moker)
    public TextView mokerView;
    @BindView(R.id.item_live_tag)
    public TextView tagView;
    @BindView(R.id.item_live_buy)
    public TextView buyView;


    public ListLiveHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Every branch sets the badge text, colour, background and tag, and the unlock label is shown
     * or hidden explicitly, so nothing from an earlier item stays on a reused row.
     */
    public void bindInfo(HomeLiveInfo info) {
        coverView.setImageURI(info.getCover());
        titleView.setText(info.getTitle());
        mokerView.setText(info.getMoker());
        // The price is concatenated as is, so a price of 9.9 gives "￥9.9 解锁".
        String p = "￥" + info.getPrice() + " 解锁";
        buyView.setText(p);
        Resources res = MzApplication.getInstance().getResources();
        // Only an own value of 0 shows the unlock label; any other value hides it with GONE, so it
        // takes no layout space.
        if (info.getOwn() == 0) {
            buyView.setVisibility(View.VISIBLE);
        } else {
            buyView.setVisibility(View.GONE);
        }
        // State 0 is an upcoming session and shows its start time as month-day hour:minute. State
        // 1 is live. Every other value, including negatives, falls to the ended branch, which
        // shows a replay label with the formatted duration.
        if (info.getState() == 0) {
            stateView.setText("预告");
            stateView.setTextColor(res.getColor(R.color.button_text_active));
            stateView.setBackgroundResource(R.color.live_state_notice_bg);
            String tag = TimeUtils.formatTimestamp(info.getStart(), "MM-dd HH:mm");
            tagView.setText(tag);
        } else if (info.getState() == 1) {
            stateView.setText("直播中");
            stateView.setTextColor(res.getColor(R.color.button_text_active));
            stateView.setBackgroundResource(R.color.live_state_live_bg);
            tagView.setText("直播中...");
        } else {
            stateView.setText("已结束");
            stateView.setTextColor(res.getColor(R.color.live_state_ended_text));
            stateView.setBackgroundResource(R.color.button_text_active);
            String tag = "回看 " + TimeUtils.formatDuration(info.getSeconds());
            tagView.setText(tag);
        }
    }
}
