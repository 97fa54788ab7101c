/*
 * Hosts the salon list. initData sets up the spinner, the adapter and the presenter, then joins
 * the app's event bus. Item taps, share taps and pull-to-refresh are passed to the presenter. The
 * presenter reports back through the SalonListView methods: showLoading, onDataChanged with its
 * salonList, and showNotStarted for a shake. onDestroy leaves the bus and releases the presenter.
 */
package eagle.xiaoxing.expert.module.salon;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyao89.view.zloading.ZLoadingView;
import com.zyao89.view.zloading.Z_TYPE;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.EventBus;
import eagle.xiaoxing.expert.application.EventMessage;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.util.DialogUtils;

public class SalonListFragment extends MzBaseFragment implements SalonListPresenter.SalonListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.space_view)
    ConstraintLayout spaceView;

    @BindView(R.id.loading)
    ZLoadingView loadingView;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    private SalonListAdapter adapter;
    private SalonListPresenter presenter;

    public static SalonListFragment newInstance() {
        Bundle args = new Bundle();
        SalonListFragment fragment = new SalonListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_salon_list_fragment;
    }

    /**
     * Leaves the event bus, stops the spinner, then releases the presenter and drops it so it is
     * released only once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
        if (null != presenter) {
            presenter.release();
            presenter = null;
        }
    }

    public void reload(boolean fromUser){
        // Loading only happens when the user asked for it or the list is empty. For example,
        // fromUser false with five rows does nothing.
        if(fromUser || adapter.getItemCount() == 0){
            presenter.loadList(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingView.setLoadingBuilder(Z_TYPE.LEAF_ROTATE);
        loadingView.setColorFilter(MzApplication.getAppContext().getResources().getColor(R.color.colorYellowPrimary));
        // The empty-state view stays hidden until the first data arrives.
        spaceView.setVisibility(View.INVISIBLE);
        setupRecyclerView();
        // The listeners set up above read the presenter field only when they fire, so creating the
        // presenter afterwards is fine. The bus is joined last, once a presenter exists.
        initPresenter();
        EventBus.getInstance().register(this, this::onRefreshEvent);
    }

    private void onRefreshEvent(EventMessage eventMessage) {
        // Only code 0 triggers a reload, and it passes false, while swipe refresh and reload pass
        // true.
        if (eventMessage.code == 0 && presenter != null) {
            presenter.loadList(false);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SalonListAdapter(R.layout.layout_salon_list_item_view);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClicked(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Share is the only child view the adapter registers, so any child tap is treated
                // as a share.
                presenter.shareSalon(position);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadList(true);
            }
        });
    }

    private void initPresenter() {
        if (presenter == null) {
            // getFragmentManager is passed on, as the presenter needs it, for example for the card
            // dialog.
            presenter = new SalonListPresenter(this, getFragmentManager());
        }
    }

    @Override
    public void onDataChanged() {
        loadingView.setVisibility(View.INVISIBLE);
        swipeLayout.setRefreshing(false);
        // The adapter is given the presenter's list. If that list is empty, the empty-state view
        // is shown instead.
        adapter.setNewData(presenter.salonList);
        if (presenter.salonList.size() == 0) {
            spaceView.setVisibility(View.VISIBLE);
        } else {
            spaceView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotStarted(int pos) {
        DialogUtils.showToast("沙龙未开始");
        // pos is the adapter position of the row to shake.
        adapter.playShakeAnimation(recyclerView, pos);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }
}
