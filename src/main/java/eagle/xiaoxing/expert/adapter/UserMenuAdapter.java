/*
 * Drives a user menu list: a header row with name, avatar and a moker badge, followed by rows that
 * each show an icon and a title. The mokerMode flag picks which type array supplies both the row
 * count and the view type at each position, and each type value also indexes the icon and title
 * tables. Setters replace one piece of state and then refresh every row. Every tap reaches the
 * listener as a type value rather than a position.
 */
package eagle.xiaoxing.expert.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.views.ItemViewHolder;
import eagle.xiaoxing.expert.adapter.views.UserInfoViewHolder;
import eagle.xiaoxing.expert.application.MzApplication;

public class UserMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Item types listed when moker mode is off; 0 is the user info header
    private int[] normalItemTypes = { 0, 1 , 2, 3, 4, 5, 6, 8 };
    // Item types listed when moker mode is on
    private int[] mokerItemTypes = { 0, 1, 9, 11, 10, 2, 3, 4, 6, 8};
    // Icon and title per item type, indexed by the type
    private int[] iconResIds = {0, R.mipmap.menu_icon_token, R.mipmap.menu_icon_account, R.mipmap.menu_icon_unlock,
            R.mipmap.menu_icon_offline, R.mipmap.menu_icon_create_program, R.mipmap.menu_icon_wechat,
            R.mipmap.menu_icon_blank, R.mipmap.menu_icon_setting, R.mipmap.menu_icon_upload,
            R.mipmap.menu_icon_income, R.mipmap.menu_icon_live };
    private String[] titles = {"", "社区通证", "墨点账户", "单期解锁", "离线内容", "创建我的节目", "绑定微信",
        "", "设置", "发布音视频", "收入统计", "直播"};
    /**
     * Receives the type of a tapped row; the header reports 0, and only through its avatar.
     */
    private OnMenuItemClickListener clickListener;

    private String userName;
    private String avatarUrl;
    private boolean mokerMode;
    private boolean isWechatBound;
    /**
     * Live status for the type 11 row: 0 and 1 each show a coloured tag, and any other value hides
     * it.
     */
    private int liveState;

    public UserMenuAdapter(OnMenuItemClickListener clickListener, String name,
                           String avatarUrl, boolean mokerMode, boolean isWechatBound) {
        this.clickListener = clickListener;
        this.userName = name;
        this.avatarUrl = avatarUrl;
        this.mokerMode = mokerMode;
        this.isWechatBound = isWechatBound;
        // Starts at 2, so the live tag stays hidden until setLiveState passes 0 or 1.
        this.liveState = 2;
    }

    public void setUserName(String name) {
        userName = name;
        this.notifyDataSetChanged();
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        this.notifyDataSetChanged();
    }

    /**
     * Switching mode swaps the type array, which changes both the count and the type at each
     * position, so a full data-set refresh is needed rather than a single-item update.
     */
    public void setMokerMode(boolean mokerMode) {
        this.mokerMode = mokerMode;
        this.notifyDataSetChanged();
    }

    public void setLiveState(int state) {
        this.liveState = state;
        this.notifyDataSetChanged();
    }

    public void setWechatBound(boolean isWechatBound) {
        this.isWechatBound = isWechatBound;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row content is chosen by type, not position: in moker mode position 3 maps to type 11,
        // the live row, while in normal mode position 3 maps to type 3.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            UserInfoViewHolder viewHolder = (UserInfoViewHolder)holder;
            viewHolder.nameView.setText(userName);
            viewHolder.avatarView.setImageURI(avatarUrl);
            // INVISIBLE rather than GONE keeps the badge's space in the header layout when moker
            // mode is off.
            if (mokerMode) {
                viewHolder.mokerIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mokerIcon.setVisibility(View.INVISIBLE);
            }
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(0);
                }
            });
        } else {
            Resources resources = MzApplication.getAppContext().getResources();
            final ItemViewHolder viewHolder = (ItemViewHolder)holder;
            // The listener gets the row's type, for example 8 for settings, so callers get the
            // same value whichever mode produced the row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(viewType);
                }
            });
            // iconResIds and titles need one entry per type value up to 11; a type beyond their
            // length would throw ArrayIndexOutOfBoundsException.
            viewHolder.iconView.setImageDrawable(resources.getDrawable(iconResIds[viewType]));
            viewHolder.textView.setText(titles[viewType]);
            // Only type 6 writes the subtitle view and only type 11 writes the tag view.
            if (viewType == 6) {
                if (isWechatBound) {
                    viewHolder.subTitleView.setText("已绑定");
                } else {
                    viewHolder.subTitleView.setText("");
                }
            } else if (viewType == 11) {
                if (this.liveState == 0) {
                    viewHolder.tagView.setText("直播预告");
                    viewHolder.tagView.setBackgroundResource(R.color.live_state_notice_bg);
                    viewHolder.tagView.setVisibility(View.VISIBLE);
                } else if (this.liveState == 1) {
                    viewHolder.tagView.setText("直播中");
                    viewHolder.tagView.setBackgroundResource(R.color.live_state_live_bg);
                    viewHolder.tagView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tagView.setText("");
                    viewHolder.tagView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Normal mode yields 8 rows and moker mode 10, matching the two array lengths.
        if (mokerMode)
            return mokerItemTypes.length;
        else
            return normalItemTypes.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (mokerMode)
            return mokerItemTypes[position];
        else
            return normalItemTypes[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the header layout; every other type shares the item row layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_menu_info, parent, false);
            return new UserInfoViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_menu, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Callback for taps; type is a value from the type arrays, with 0 meaning the header avatar.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(int type);
    }
}
