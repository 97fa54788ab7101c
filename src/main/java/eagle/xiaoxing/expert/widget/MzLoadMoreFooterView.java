/*
 * Load-more footer whose status acts as a gate. MzRecyclerView starts a load only while the status
 * is GONE, sets it to LOADING during a load and resets it to GONE when loading completes.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import eagle.xiaoxing.expert.R;

class MzLoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE,
        LOADING,
        ERROR,
        THE_END
    }

    /**
     * Any value other than GONE, including ERROR and THE_END, makes canLoadMore return false.
     */
    private Status mStatus;

    public MzLoadMoreFooterView(Context context) {
        this(context, null);

        // Only this constructor inflates the footer layout, and it does so after the chained
        // constructors have already set the status to GONE.
        MzLoadMoreFooterView.inflate(getContext(), R.layout.listview_footer, this);
    }

    public MzLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.mStatus = status;
    }

    public boolean canLoadMore() {
        return this.mStatus == Status.GONE;
    }

}
