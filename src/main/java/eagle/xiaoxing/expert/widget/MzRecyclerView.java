/*
 * Vertical list built on IRecyclerView that turns the library's pull-to-refresh and load-more
 * events into calls on a single MzRecyclerViewCallback. It registers itself as both listeners
 * during construction and can install a refresh header and an MzLoadMoreFooterView. It uses the
 * footer's status so that a new load starts only after the previous one is completed. Callers must
 * call completeLoadMore or completeRefresh when their data arrives, or further load-more events
 * are refused.
 */
package eagle.xiaoxing.expert.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;

import eagle.xiaoxing.expert.util.SystemUtils;

public class MzRecyclerView extends IRecyclerView implements OnRefreshListener, OnLoadMoreListener{

    /**
     * Null until setCallback is called, and while null, refresh and load-more events reach no one.
     */
    private MzRecyclerViewCallback callback = null;

    public MzRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public MzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MzRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Constructor for lists built in code. The header and footer flags each enable their feature
     * together with its view.
     */
    public MzRecyclerView(Context context, boolean header, boolean footer){
        super(context);
        initView(context);

        if (header) {
            final MzRefreshHeader headerView = new MzRefreshHeader(context);
            setRefreshEnabled(true);
            setRefreshHeaderView(headerView);
        }

        if (footer){
            final MzLoadMoreFooterView loadMoreFooterView = new MzLoadMoreFooterView(context);
            setLoadMoreFooterView(loadMoreFooterView);
            setLoadMoreEnabled(true);
        }
    }

    public void setCallback(MzRecyclerViewCallback callback){
        this.callback = callback;
    }

    public void setFooterView(boolean exist){
        if (exist) {
            MzLoadMoreFooterView loadMoreFooterView = new MzLoadMoreFooterView(getContext());
            setLoadMoreFooterView(loadMoreFooterView);
            setLoadMoreEnabled(true);
        } else {
            setLoadMoreEnabled(false);
            // With no footer installed, completeLoadMore finds null and does nothing.
            setLoadMoreFooterView(null);
        }
    }

    @Override
    public void onRefresh() {
        if (this.callback != null){
            this.callback.onShouldRefresh(this);
        }
    }

    private void initView(Context ctx){
        // LinearLayoutManager lays items out vertically by default.
        setLayoutManager(new LinearLayoutManager(ctx));

        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Expects an MzLoadMoreFooterView to be installed, as the footer constructor and
        // setFooterView(true) do.
        final MzLoadMoreFooterView loadMoreFooterView = (MzLoadMoreFooterView) getLoadMoreFooterView();

        int[] location = new int[2];
        loadMoreFooterView.getLocationOnScreen(location);

        int screenHeight = SystemUtils.getScreenHeight();

        // A load starts only when three checks pass: no load is in progress, the footer's top edge
        // is above the screen height, and the adapter is not empty. Example: with a screen height
        // of 1920, a footer top at 2000 is ignored, while a footer top at 1500 starts a load.
        if (loadMoreFooterView.canLoadMore() && location[1] < screenHeight && getIAdapter().getItemCount() != 0) {
            // The status is set before the callback, so any later load-more event is refused until
            // completeLoadMore resets it.
            loadMoreFooterView.setStatus(MzLoadMoreFooterView.Status.LOADING);
            if (this.callback != null) {
                this.callback.onShouldLoadMore(this);
            }
        }
    }

    public void completeRefresh(){
        setRefreshing(false);
        // Resetting the footer here lets load-more fire again after a refresh, even if an earlier
        // load was never completed.
        completeLoadMore();
    }

    public void completeLoadMore(){
        View view = getLoadMoreFooterView();
        if (view != null) {
            MzLoadMoreFooterView loadMoreFooterView = (MzLoadMoreFooterView) view;
            loadMoreFooterView.setStatus(MzLoadMoreFooterView.Status.GONE);
        }
    }

    public interface MzRecyclerViewCallback{
        void onShouldRefresh(MzRecyclerView mzRecyclerView);
        void onShouldLoadMore(MzRecyclerView mzRecyclerView);
    }
}
