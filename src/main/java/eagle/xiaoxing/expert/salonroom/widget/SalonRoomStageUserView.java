/*
 * One stage seat: a tile that shows either a live video surface or a circular avatar, together
 * with the user's name and a microphone icon for on or off. The constructor clips the video
 * TextureView to rounded 12 dp corners. Each call to setUserInfo switches between the video and
 * the avatar. getVideoView hands out the TextureView so video can be drawn into it. userId is
 * public and is written and read by the stage grid.
 */
package eagle.xiaoxing.expert.salonroom.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.util.view.RoundedOutlineProvider;

public class SalonRoomStageUserView extends ConstraintLayout {


    /**
     * The stage grid sets this when it binds a user to the seat and reads it back when the seat is
     * tapped.
     */
    public String userId;

    private ImageView avatarView;
    private ImageView micIconView;
    private TextView nameView;

    private TextureView videoView;


    public SalonRoomStageUserView(Context context) {
        this(context, null);
    }

    public SalonRoomStageUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SalonRoomStageUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because the root argument is not null, this two-argument inflate attaches the layout as
        // children of this view.
        LayoutInflater.from(context).inflate(R.layout.salonroom_stage_user_layout, this);

        videoView = findViewById(R.id.videoView);
        // Clipping to the outline makes the video content follow the rounded shape; the step is
        // skipped when the layout has no videoView.
        if (videoView != null) {
            videoView.setOutlineProvider(new RoundedOutlineProvider(SystemUtils.dpToPx(context, 12.0F)));
            videoView.setClipToOutline(true);
        }


        avatarView = findViewById(R.id.avatarView);
        micIconView = findViewById(R.id.micIconView);
        nameView = findViewById(R.id.nameView);


    }


    /**
     * Unlike the constructor, this method does no null checks, so the layout must provide all four
     * views. The method can be called again at any time to switch between video and avatar.
     */
    public void setUserInfo(String name, String avatarUrl, boolean isVideoOn, boolean isMicOn) {

        nameView.setText(name);

        if (isVideoOn) {
            videoView.setVisibility(VISIBLE);
            // INVISIBLE keeps the space of both views reserved, so the tile's size does not change
            // when it switches.
            avatarView.setVisibility(INVISIBLE);

        } else {
            videoView.setVisibility(INVISIBLE);
            avatarView.setVisibility(VISIBLE);
            // The avatar loads only when video is off; while video is on, the avatar view keeps
            // whatever image it last had.
            RequestBuilder<Drawable> builder = Glide.with(getContext()).load(avatarUrl);
            RequestOptions options = new RequestOptions().transform(new CircleCrop(), new RoundedCorners(SystemUtils.dpToPx(getContext(), 40.0F)));

            builder.apply(options)
                    .into(avatarView);
        }

        if (isMicOn) {
            micIconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.btn_microphone_actived, null));

        } else {
            micIconView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.btn_microphone_unactived, null));
        }
    }

    public TextureView getVideoView() {
        return videoView;
    }
}
