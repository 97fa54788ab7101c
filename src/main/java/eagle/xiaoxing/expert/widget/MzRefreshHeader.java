package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eagle.xiaoxing.expert.R;

/**
 * The pull-to-refresh header: a spinner that the list shows while pulled and while refreshing.
 */
class MzRefreshHeader extends FrameLayout {

    public MzRefreshHeader(Context context) {
        this(context, null);
    }

    public MzRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.listview_header, this);
    }
}
