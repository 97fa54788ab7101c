/*
 * Video detail panel that inflates its layout into itself and binds eleven fields: buy button,
 * title, data and info texts, promoter avatar, button and texts, playlist name, the tool bar and
 * the main list. Nothing here sets their content; only the list's touch-mode focus is changed.
 */
package eagle.xiaoxing.expert.module.video;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

public class VideoDetailView extends ConstraintLayout {
    @BindView(R.id.buy_button)
    Button buyButton;

    @BindView(R.id.title_view)
    TextView titleView;

    @BindView(R.id.data_view)
    TextView dataView;

    @BindView(R.id.info_view)
    TextView infoView;

    @BindView(R.id.promoter_area)
    SimpleDraweeView mokerAvatarView;

    @BindView(R.id.promoter_expert_button)
    SimpleDraweeView mokerButton;

    @BindView(R.id.promoter_info_view)
    TextView mokerProgramView;

    @BindView(R.id.promoter_title_view)
    TextView mokerTitleView;

    @BindView(R.id.playlist_name_view)
    TextView playlistNameView;

    /**
     * Created from the layout XML through VideoSetToolBar's Context and AttributeSet constructor,
     * which already adds its five items.
     */
    @BindView(R.id.tool_bar)
    VideoSetToolBar toolBar;

    @BindView(R.id.main_area)
    MzRecyclerView mainView;

    public VideoDetailView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.video_detail_view,this,true);
        // Binding runs after inflation because the lookups need the inflated children.
        ButterKnife.bind(this);

        mainView.setFocusableInTouchMode(false);
    }
}
