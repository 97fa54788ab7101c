/*
 * Custom layout that inflates a guest row and fills it from one guest record. The avatar is loaded
 * through Glide, the author badge is shown only when the author flag equals 1, and the name is set
 * as text.
 */
package eagle.xiaoxing.expert.module.salon;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import eagle.xiaoxing.expert.R;

public class SalonGuestView extends ConstraintLayout {
    private ImageView avatarView;
    private TextView authorBadge;
    private TextView nameView;
    public SalonGuestView(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.salon_guest_view,this,true);
        avatarView= (ImageView) findViewById(R.id.salon_guest_avatar);
        authorBadge= (TextView) findViewById(R.id.salon_guest_author_badge);
        nameView= (TextView) findViewById(R.id.salon_guest_name);
    }
    /**
     * Needs the views found in initView, so it works only after construction. INVISIBLE rather
     * than GONE keeps the badge's space, so names line up whether or not the badge shows.
     */
    public void setData(SalonListData.SalonGuestInfo guestInfo){
        Glide.with(this).load(guestInfo.avatar).into(avatarView);
        if(guestInfo.author==1){
            authorBadge.setVisibility(VISIBLE);
        }else{
            authorBadge.setVisibility(INVISIBLE);
        }
        nameView.setText(guestInfo.name);
    }
}
