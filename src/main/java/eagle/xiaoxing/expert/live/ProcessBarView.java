/*
 * A seek bar layout with a cache bar, a played bar and a point, inset by 8 dp on each side. It
 * maps a progress fraction to bar widths, and a touch x back to a fraction.
 */
package eagle.xiaoxing.expert.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.util.DensityUtil;

/**
 * 播放进度条
 */

public class ProcessBarView extends RelativeLayout {
    /**
     * Computed once, when the class loads.
     */
    private static int padding = DensityUtil.dpToPx(8.0F);
    @BindView(R.id.process_cache_bar)
    View processCacheBar;

    @BindView(R.id.process_played_bar)
    View processPlayedBar;

    @BindView(R.id.process_point)
    View processPoint;

    public ProcessBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_process_bar, this, true);
        ButterKnife.bind(this);
    }

    public void setBarWidth(View barView, int width){
        ViewGroup.LayoutParams lp = barView.getLayoutParams();
        lp.width = width;
        barView.setLayoutParams(lp);
    }

    /**
     * Keeps x within the inset track, between padding and width minus padding.
     */
    public float clampPointX(float pointX) {
        pointX = Math.max(padding, pointX);
        pointX = Math.min(this.getWidth() - padding, pointX);
        return pointX;
    }

    public void setPlayedProcess(double progress) {
        // For example, width 216 px with 8 px padding gives a 200 px track, so progress 0.5 makes
        // the bar 108 px wide.
        int barWidth = (int)((this.getWidth()-padding*2) * progress);
        setBarWidth(processPlayedBar, padding + barWidth);
    }

    public void setCacheProcess(double progress) {
        int barWidth = (int)((this.getWidth()-padding*2) * progress);
        setBarWidth(processCacheBar, padding + barWidth);
    }

    public double positionToProgress(float pointX) {
        // The inverse of the bar math: x 108 on that track gives 0.5. Clamp x first to stay within
        // 0 to 1.
        return (pointX - padding)/(this.getWidth() - padding*2);
    }
}
