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
    private ImageView firstToggle;
    private ImageView secondToggle;
    private TextView firstText;
    private TextView secondText;
    private SettingEventListener eventListener;

    public interface SettingEventListener {

        void onFirstTextClicked();

        void onFirstToggleChanged(boolean open);

        void onSecondToggleChanged(boolean open);

        void onSecondTextClicked();
    }

    public void setEventListener(SettingEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public LiveRoomMokerSettingView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    /**
     * GONE, so the hidden panels give up their layout space.
     */
    public void hidePanels() {
        topPanel.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_room_moker_settings_layout, this, true);
        topPanel = (RelativeLayout) view.findViewById(R.id.moker_top_panel);
        bottomPanel = (RelativeLayout) view.findViewById(R.id.moker_bottom_panel);
        firstToggle = (ImageView) view.findViewById(R.id.moker_first_toggle);
        firstToggle.setOnClickListener(this::onFirstToggleClick);
        secondToggle = (ImageView) view.findViewById(R.id.moker_second_toggle);
        secondToggle.setOnClickListener(this::onSecondToggleClick);
        firstText = (TextView) view.findViewById(R.id.moker_first_text);
        firstText.setOnClickListener(this::onFirstTextClick);
        secondText = (TextView) view.findViewById(R.id.moker_second_text);
        secondText.setOnClickListener(this::onSecondTextClick);
    }

    /**
     * The toggle's selected state is the only record of on or off; it is flipped first, then the
     * new value is reported.
     */
    private void onFirstToggleClick(View view) {
        firstToggle.setSelected(!firstToggle.isSelected());
        if (eventListener != null) {
            eventListener.onFirstToggleChanged(firstToggle.isSelected());
        }
    }

    /**
     * Same as the first toggle: flip the selected state, then report it.
     */
    private void onSecondToggleClick(View view) {
        secondToggle.setSelected(!secondToggle.isSelected());
        if (eventListener != null) {
            eventListener.onSecondToggleChanged(secondToggle.isSelected());
        }
    }

    private void onFirstTextClick(View view) {
        if (eventListener != null) {
            eventListener.onFirstTextClicked();
        }
    }

    private void onSecondTextClick(View view) {
        if (eventListener != null) {
            eventListener.onSecondTextClicked();
        }
    }
}
