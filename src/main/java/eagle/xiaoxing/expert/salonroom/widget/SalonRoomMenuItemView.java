/*
 * A single menu button that inflates its own layout into itself and keeps handles to the
 * background container, the red badge and the icon. Callers switch the container background
 * between a blue and a grey drawable with setEnabledBackground. They set the icon and the badge
 * with bindData, which skips any of those views that the layout lacks.
 */
package eagle.xiaoxing.expert.salonroom.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class SalonRoomMenuItemView extends ConstraintLayout {


    private ConstraintLayout contentLayout;
    private TextView redPointView;
    private ImageView iconView;

    /**
     * Constructor used for inflation from XML; it delegates with a default style of 0.
     */
    public SalonRoomMenuItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SalonRoomMenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot set to true, the layout's views become children of this view, so the
        // findViewById calls below search that tree.
        LayoutInflater.from(context).inflate(R.layout.salonroom_menu_item_layout, this, true);

        contentLayout = findViewById(R.id.contentLayout);
        redPointView = findViewById(R.id.redPointView);
        iconView = findViewById(R.id.iconView);

    }


    /**
     * Only the background drawable changes; the view's enabled and clickable state are left as
     * they were.
     */
    public void setEnabledBackground(boolean enabled) {

        if (enabled) {
            contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.salonroom_dialog_btn_background_blue, null));
        } else {
            contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.salonroom_dialog_btn_background_grey, null));
        }
    }

    public void bindData(@DrawableRes int iconDrawableRes, boolean redPointVisible, String redPointValue) {
        if (redPointView != null) {
            if (redPointVisible) {
                redPointView.setVisibility(VISIBLE);
                redPointView.setText(redPointValue);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, and its old
                // text stays in place.
                redPointView.setVisibility(INVISIBLE);
            }
        }
        if (iconView != null) {
            // The single-argument getDrawable resolves the drawable without a theme.
            iconView.setImageDrawable(getResources().getDrawable(iconDrawableRes));
        }
    }


}
