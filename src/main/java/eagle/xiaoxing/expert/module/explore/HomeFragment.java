/*
 * Builds the home screen from one explore request: a banner carousel, a horizontal row of
 * programs, a horizontal row of Mokers and a grid of packages, with pull-to-refresh and a search
 * entry. loadData uses readyToLoad so that only one request runs at a time, and it passes the
 * result on to the four setters. Tapping a program opens its ChannelFragment when its status is 0.
 * For any other status it shows ChannelBuyDialogFragment with this fragment as listener, and
 * onBuyChannel then places the order, lowers the stored balance by the saved price and reloads.
 */
package eagle.xiaoxing.expert.module.explore;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.adapter.MokerAdapter;
import eagle.xiaoxing.expert.adapter.PackageAdapter;
import eagle.xiaoxing.expert.adapter.ProgramAdapter;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.entity.video.HomeData;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.home.PackageVideosActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.widget.ChannelBuyDialogFragment;
import eagle.xiaoxing.expert.widget.MyGridView;
import eagle.xiaoxing.expert.widget.MyImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends MzBaseFragment implements View.OnClickListener, ChannelBuyDialogFragment.DialogListener {

    private ProgramAdapter programAdapter;
    private MokerAdapter mokerAdapter;
    private PackageAdapter packageAdapter;
    /**
     * False while a request from loadData is running; a refresh during that time is ignored.
     */
    private boolean readyToLoad = true;

    @BindView(R.id.ll_search)
    LinearLayout searchLl;
    @BindView(R.id.rv_dk)
    RecyclerView recycleViewDk;
    @BindView(R.id.rv_hj)
    RecyclerView recycleViewHj;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_all_dk)
    LinearLayout allDkLl;
    @BindView(R.id.gv_device)
    MyGridView gridView;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Set on every program tap, including free ones, and read by onBuyChannel when the purchase
     * dialog confirms.
     */
    private int selectedPrice = 0;   //计划被选中的价格

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchLl.setOnClickListener(this);
        allDkLl.setOnClickListener(this);
        programAdapter = new ProgramAdapter(getActivity());
        mokerAdapter = new MokerAdapter(getActivity());
        packageAdapter = new PackageAdapter(getActivity());

        //设置控件高度
        int width = SystemUtils.getScreenWidth();
        int diff = SystemUtils.dpToPx(getActivity(), 12);
        int searchBoxWidth = width - diff * 2;
        // The height keeps a fixed ratio to the search box width, which is the screen width minus
        // 12 dp on each side. If the screen is 1000 px wide and 12 dp is 36 px, the width is 928
        // and 928 * 0.09821428 gives a height of 91.
        int searchBoxHeight = (int) (searchBoxWidth * 0.09821428f);
        ViewGroup.LayoutParams searchLayoutParams = searchLl.getLayoutParams();
        searchLayoutParams.height = searchBoxHeight;

        // The banner height is a fixed fraction of the full screen width: 1000 px gives 222, since
        // the int cast truncates.
        int bannerHeight = (int) (width * 0.22222222f);
        ViewGroup.LayoutParams bannerLayoutParams = banner.getLayoutParams();
        bannerLayoutParams.height = bannerHeight;

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleViewHj.setLayoutManager(mLinearLayoutManager);
        recycleViewHj.setAdapter(programAdapter);
        programAdapter.setListener(new ProgramAdapter.ProgramListener() {
            @Override
            public void onProgramClick(int status, HomeData.ProgramsBean program) {
                // Recorded before the status check, so both the dialog and a later onBuyChannel
                // use this program's price.
                selectedPrice = program.getPrice();
                // Status 0 opens the channel directly; any other status goes through the purchase
                // dialog.
                if (status == 0) {
                    ChannelFragment fragment = ChannelFragment.newInstance(program.getCid(), program.getName());
                    if (getActivity() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) getActivity();
                        activity.pushFragment(fragment);
                    } else {
                        MokerActivity activity = (MokerActivity) getActivity();
                        activity.showFragment(fragment);
                    }
                } else {
                    ChannelBuyDialogFragment dialogFragment = ChannelBuyDialogFragment.newInstance(program.getCid(), selectedPrice, MzApplication.getUserData().getMoney());
                    dialogFragment.setChannelBuyDialogListener(HomeFragment.this);
                    dialogFragment.show(getFragmentManager(), "ChannelBuyDialogFragment");
                }
            }
        });

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleViewDk.setLayoutManager(mLinearLayoutManager2);
        recycleViewDk.setAdapter(mokerAdapter);
        mokerAdapter.setListener(new MokerAdapter.MokerListener() {
            @Override
            public void onMokerClick(HomeData.MokersBean moker) {
                // The Moker row assumes a MainActivity host.
                MainActivity activity = (MainActivity) getActivity();
                MokerActivity.start(activity,moker.getMid());
            }
        });

        gridView.setAdapter(packageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes the adapter's current package list, which is the
                // list the grid displays.
                HomeData.PackagesBean packagesBean = packageAdapter.getPackages().get(i);
                MainActivity activity = (MainActivity) getActivity();
                Map<String, String> params = new HashMap<>();
                params.put("pk", packagesBean.getPk() + "");
                params.put("title", packagesBean.getName());
                eagle.xiaoxing.expert.util.Navigator.startActivityWithExtras(activity, PackageVideosActivity.class, params);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first load starts in initData rather than onShow, as soon as the views are bound.
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Only the two views registered in initData send clicks here; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_search:
                openSearch();
                break;
            case R.id.ll_all_dk:
                openAllParts();
                break;
        }
    }

    private void openSearch() {
        MainActivity activity = (MainActivity) getActivity();

        SearchFragment fragment = SearchFragment.newInstance();
        activity.pushFragment(fragment);
        activity.toggleKeyboard(false);

    }

    private void onBannerClick(HomeData.BannerBean banner) {
        MainActivity activity = (MainActivity) getActivity();
        activity.openNotice(banner.getKind(), banner.getKey(), banner.getPlaylist(), banner.getTitle());
    }

    private void openAllParts() {
        MainActivity activity = (MainActivity) getActivity();
        MokerPartFragment fragment = MokerPartFragment.newInstance(1,"全部");
        activity.pushFragment(fragment);
    }



    private void loadData() {


        // Drops the call while a request is running, so pulling to refresh during a load does not
        // send a second request.
        if (!readyToLoad) {
            return;
        }
        readyToLoad = false;
        ApiClient.getService().getExplore()
                .enqueue(new MzRequestCallback<HomeData>() {

            @Override
            public void onDataReceived(HomeData data) {
                // The one response fills all four sections in order: banner, programs, Mokers,
                // packages.
                setBanner(data.getBanner());
                setPrograms(data.getPrograms());
                setMokers(data.getMokers());
                setPackages(data.getPackages());
                readyToLoad = true;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinished(boolean success) {
                super.onFinished(success);
                // onFinished takes a success flag and resets the guard either way, so a load that
                // brought no data does not block later refreshes.
                readyToLoad = true;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    private void setBanner(List<HomeData.BannerBean> banners) {
        // A missing or empty banner list leaves the carousel as it was.
        if (banners == null || banners.size() <= 0) {
            return;
        }
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new MyImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The listener captures the list from this call, so tapping position i opens the
                // banner at i in the latest data.
                onBannerClick(banners.get(i));
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.setImages(banners);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        // start() is called only after the style, loader, listener, animation, images, 3000 ms
        // delay and autoplay are all set.
        banner.start();

    }

    private void setPrograms(List<HomeData.ProgramsBean> data) {
        // Programs, and Mokers in setMokers, go to their adapters even when null or empty, while
        // setPackages keeps the old grid in that case.
        if (programAdapter != null) {
            programAdapter.setPrograms(data);
            programAdapter.notifyDataSetChanged();
        }
    }

    private void setMokers(List<HomeData.MokersBean> data) {
        if (mokerAdapter != null) {
            mokerAdapter.setMokers(data);
            mokerAdapter.notifyDataSetChanged();
        }
    }

    private void setPackages(List<HomeData.PackagesBean> data) {
        // With no packages in the response, the grid keeps what it showed before.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (packageAdapter != null) {
            packageAdapter.setPackages(data);
            packageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBuyChannel(String cid) {
        // Computed from selectedPrice before the order is sent. A balance of 30 with price 12
        // stores 18, and only after the order succeeds; the reload follows.
        final float money = MzApplication.getUserData().getMoney() - selectedPrice;
        ApiClient.getApiRequester().createOrder("channel", cid)
                .enqueue(new MzRequestCallback<String>() {
                    @Override
                    public void onDataReceived(String data) {
                        MzApplication.getUserData().setMoney(money);
                        HomeFragment.this.loadData();
                    }
                });
    }

    @Override
    public void onDeposit() {
        // Opens the account screen from the purchase dialog's deposit action.
        Navigator.openAccount();
    }
}
