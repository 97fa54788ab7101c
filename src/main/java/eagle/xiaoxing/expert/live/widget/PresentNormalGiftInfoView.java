/*
 * Displays one gift notice as a row: sender avatar, nickname, content text and gift image. Callers
 * fill all four at once through bind, after the constructor has inflated the layout.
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

public class PresentNormalGiftInfoView extends ConstraintLayout {

    private SimpleDraweeView avatarView;
    private TextView nickView;
    private TextView contentView;
    private SimpleDraweeView giftView;

    public PresentNormalGiftInfoView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.present_normal_gift_info_layout, this, true);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.pngi_avatar);
        nickView = (TextView) view.findViewById(R.id.pngi_nick);
        contentView = (TextView) view.findViewById(R.id.pngi_hint);
        giftView = (SimpleDraweeView) view.findViewById(R.id.pngi_gift_image);
    }

    /**
     * Both image arguments are URI strings that the drawee views load. The two text arguments are
     * set exactly as given.
     */
    public void bind(String avatar, String name, String content, String gift) {
        avatarView.setImageURI(avatar);
        nickView.setText(name);
        contentView.setText(content);
        giftView.setImageURI(gift);


    }
}
