/*
 * Notice strip that switches between a count line and a newcomer line with up to three avatars.
 * Both constructors inflate the layout into the view itself and share the same view lookup.
 * showCountNotice hides the newcomer line and every avatar. showNewcomeNotice hides only the count
 * line and leaves the avatars as they were, so showNewcomeAvatar controls the avatars separately.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import eagle.xiaoxing.expert.R;

public class LiveroomNoticeView extends RelativeLayout {

    TextView newcomeView;
    TextView countView;

    SimpleDraweeView avatarView1;
    SimpleDraweeView avatarView2;
    SimpleDraweeView avatarView3;


    public LiveroomNoticeView(Context context) {
        super(context);

        initViews(context);
    }


    public LiveroomNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this with attachToRoot set to true adds the inflated children under this
        // RelativeLayout, which lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_liveroom_notice, this, true);

        countView = findViewById(R.id.view_count);
        newcomeView = findViewById(R.id.view_newcome);
        avatarView1 = findViewById(R.id.view_avatar1);
        avatarView2 = findViewById(R.id.view_avatar2);
        avatarView3 = findViewById(R.id.view_avatar3);
    }

    public void showCountNotice(int number){
        countView.setText("");
        countView.setVisibility(VISIBLE);

        newcomeView.setVisibility(GONE);
        avatarView1.setVisibility(GONE);
        avatarView2.setVisibility(GONE);
        avatarView3.setVisibility(GONE);
    }

    public void showNewcomeNotice(String text){
        newcomeView.setText(text);
        newcomeView.setVisibility(VISIBLE);

        // Avatar visibility is not touched here, so avatars set by an earlier showNewcomeAvatar
        // call stay shown.
        countView.setVisibility(GONE);
    }

    /**
     * avatars must not be null. Example: "a,b" fills the first two avatars and hides the third,
     * and "a,b,c,d" shows the first three and ignores "d". An empty string still splits into one
     * empty entry, so the first avatar is shown with an empty URI. Only a string made of commas
     * alone splits to nothing and hides all three.
     */
    public void showNewcomeAvatar(String avatars){
        String[] avatarUrls = avatars.split(",");
        if (avatarUrls.length > 0){
            avatarView1.setVisibility(VISIBLE);
            avatarView1.setImageURI(avatarUrls[0]);
        } else {
            avatarView1.setVisibility(GONE);
        }

        if (avatarUrls.length > 1){
            avatarView2.setVisibility(VISIBLE);
            avatarView2.setImageURI(avatarUrls[1]);
        } else {
            avatarView2.setVisibility(GONE);
        }

        if (avatarUrls.length > 2){
            avatarView3.setVisibility(VISIBLE);
            avatarView3.setImageURI(avatarUrls[2]);
        } else {
            avatarView3.setVisibility(GONE);
        }
    }
}
