/*
 * Settings overlay with a top and a bottom panel, two toggle images (mirror and filter) and two
 * labels. A toggle click flips that ImageView's selected state, which is the only record of on or
 * off, and reports the new value. A label click is only forwarded. hidePanels removes both panels
 * from the layout. Every click path checks for a listener first, so the view works without one.
 */
package eagle.xiaoxing.expert.live.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eagle.xiaoxing.expert.R;

public class LiveRoomMokerSettingView extends ConstraintLayout {

    private RelativeLayout topPanel;
    private RelativeLayout bottomPanel;
    private ImageView mirrorToggle;
    private ImageView filterToggle;
    private TextView mirrorLabel;
    private TextView filterLabel;
    /**
     * Optional. Without it, toggles still flip their selected state but nothing is reported.
     */
    private SettingEventListener eventListener;

    public interface SettingEventListener {

        void onMirrorLabelClicked();

        void onMirrorToggled(boolean open);

        void onFilterToggled(boolean open);

        void onFilterLabelClicked();
    }

    public void setEventListener(SettingEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public LiveRoomMokerSettingView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    public void hidePanels() {
        // GONE removes both panels from layout. Nothing in this class shows them again.
        topPanel.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_room_moker_settings_layout, this, true);
        topPanel = (RelativeLayout) view.findViewById(R.id.moker_top_panel);
        bottomPanel = (RelativeLayout) view.findViewById(R.id.moker_bottom_panel);
        mirrorToggle = (ImageView) view.findViewById(R.id.moker_first_toggle);
        mirrorToggle.setOnClickListener(this::onMirrorToggleClick);
        filterToggle = (ImageView) view.findViewById(R.id.moker_second_toggle);
        filterToggle.setOnClickListener(this::onFilterToggleClick);
        mirrorLabel = (TextView) view.findViewById(R.id.moker_first_text);
        mirrorLabel.setOnClickListener(this::onMirrorLabelClick);
        filterLabel = (TextView) view.findViewById(R.id.moker_second_text);
        filterLabel.setOnClickListener(this::onFilterLabelClick);
    }

    private void onMirrorToggleClick(View view) {
        // The state is flipped first and then read back, so the listener gets the new value. For
        // example, a toggle that starts unselected reports true on its first click.
        mirrorToggle.setSelected(!mirrorToggle.isSelected());
        if (eventListener != null) {
            eventListener.onMirrorToggled(mirrorToggle.isSelected());
        }
    }

    private void onFilterToggleClick(View view) {
        // Same flip-then-report order as the mirror toggle.
        filterToggle.setSelected(!filterToggle.isSelected());
        if (eventListener != null) {
            eventListener.onFilterToggled(filterToggle.isSelected());
        }
    }

    /**
     * Label clicks carry no state and change nothing in the view.
     */
    private void onMirrorLabelClick(View view) {
        if (eventListener != null) {
            eventListener.onMirrorLabelClicked();
        }
    }

    private void onFilterLabelClick(View view) {
        if (eventListener != null) {
            eventListener.onFilterLabelClicked();
        }
    }
}
