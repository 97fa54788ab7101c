/*
 * Shows the videos of a package or a playlist in a list and sends the list actions to
 * PackageVideoPresenter, which answers through VideoListView. launch puts the title, ids and kind
 * into the Intent. initData reads them, builds the views, creates the presenter, gives it the ids
 * and kind, and posts the first reload 300 ms later on the main handler. Buy, collect, share and
 * report go out through dialogs. This activity implements their listener callbacks and forwards
 * them to the presenter.
 */
package eagle.xiaoxing.expert.module.packages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.user.UserShareInfo;
import eagle.xiaoxing.expert.entity.video.VideoInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.RepeatClickGuard;
import eagle.xiaoxing.expert.util.ShareHelper;
import eagle.xiaoxing.expert.task.TaskRunner;
import eagle.xiaoxing.expert.widget.ChannelBuyDialogFragment;
import eagle.xiaoxing.expert.widget.ShareDialogFragment;

import java.util.List;

/**
 * 视频列表
 */
public class MokerPackageVideoListActivity extends MzBaseActivity implements PackageVideoPresenter.VideoListView, ChannelBuyDialogFragment.DialogListener, VideoOperationDialog.OperationListener,ShareDialogFragment.DialogListener {
    /**
     * The extra keys written here must match the ones readIntentExtras reads. kind decides what
     * the presenter fetches: the package for 0 or 3, the playlist otherwise.
     */
    public static void launch(Context context, String title, String packageId, String playlistId, int kind) {
        Intent intent = new Intent(context, MokerPackageVideoListActivity.class);
        intent.putExtra("packageTitleKey", title);
        intent.putExtra("packageIdKey", packageId);
        intent.putExtra("playListIdKey", playlistId);
        intent.putExtra("packageKindKey", kind);
        context.startActivity(intent);
    }


    private String packageId = "";
    private String playListId = "";
    /**
     * Overwritten from the Intent, where a missing extra reads as -1 and is then rejected.
     */
    private int packageKind = 3;
    private TextView titleView;
    private RecyclerView recyclerView;
    private MokerPackageVideoListAdapter adapter;
    private PackageVideoPresenter presenter;

    // 购买栏
    private ConstraintLayout buyLayout;
    private TextView closeView;
    private TextView buyButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moker_package_video_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras();
        ensurePresenter();
        // Must follow readIntentExtras, because setPackage copies packageId, playListId and
        // packageKind into the presenter as they are at this moment.
        presenter.setPackage(packageId, playListId, packageKind);
        // The first load runs 300 ms later on the main handler, not inline. reload resets the
        // presenter's list and shows the loading dialog.
        TaskRunner.getMainHandler().postDelayed(() -> loadVideos(), 300);
    }

    private void loadVideos() {
        presenter.reload();
    }

    /**
     * Intent extras
     */
    private void readIntentExtras() {
        // Intent
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        String title = intent.getStringExtra("packageTitleKey");
        packageId = intent.getStringExtra("packageIdKey");
        playListId = intent.getStringExtra("playListIdKey");
        packageKind = intent.getIntExtra("packageKindKey", -1);
        // kind 3 also needs a package id
        if (TextUtils.isEmpty(playListId) || -1 == packageKind || (packageKind == 3 && TextUtils.isEmpty(packageId))) {
            // The screen closes when the playlist id or kind is missing. Kind 3 also needs a
            // package id. For example, kind 3 with an empty package id ends here, while kind 1
            // with only a playlist id passes.
            finish();
            return;
        }

        // back
        ImageView backView = findViewById(R.id.imgview_back);
        backView.setOnClickListener(view -> onBackClick(view));

        // 标题
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        // recycler
        recyclerView = findViewById(R.id.recycler_item);

        // Each row uses item_collection_package_video_list. A row tap plays the video, a tap on
        // the row's registered child view opens the operation dialog, and reaching the end asks
        // for the next page.
        adapter = new MokerPackageVideoListAdapter(R.layout.item_collection_package_video_list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the presenter's list. An out-of-range position does
                // nothing there.
                presenter.playVideo(MokerPackageVideoListActivity.this, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This fires for the layout view that the adapter registers with
                // addOnClickListener in convert.
                presenter.openOperationDialog(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, recyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // buy layout
        buyLayout = findViewById(R.id.constraint_buy);
        closeView = findViewById(R.id.tv_close);
        closeView.setOnClickListener(view -> onCloseClick(view));
        buyButton = findViewById(R.id.tv_buy);
        buyButton.setOnClickListener(view -> onBuyClick(view));
        // The bar's visibility is chosen by kind here and then set to GONE just below.
        // onPackageLoaded sets it again from the purchase state.
        if (packageKind == 0 || packageKind == 3) {
            buyLayout.setVisibility(View.VISIBLE);
        } else {
            buyLayout.setVisibility(View.GONE);
        }

        // 隐藏购买栏！！！
        buyLayout.setVisibility(View.GONE);
    }

    /**
     * ------button click-------
     */
    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBuyClick(View view) {
        buyChannel();
    }

    /**
     * buy channel
     */
    private void buyChannel() {
        // The buy_channel key makes RepeatClickGuard drop repeated taps, so a quick double tap
        // does not open two buy dialogs.
        if (!RepeatClickGuard.allowClick("buy_channel")) {
            return;
        }

        // requestBuy reads the price from the loaded package data, so a package response must have
        // arrived first.
        presenter.requestBuy();
    }

    private void ensurePresenter() {
        // Creates the presenter only once. It uses this activity as both its Context and its view.
        if (null == presenter) {
            presenter = new PackageVideoPresenter(this, this);
        }
    }

    /**
     * ------PackageVideoPresenter.VideoListView-------
     */
    @Override
    public void showLoading() {
        // Results arrive from network callbacks, so UI work is skipped once the activity is
        // finishing or destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        DialogUtils.showLoading(this);
    }

    @Override
    public void onPackageLoaded(boolean didBuy, String buyBtnText, List<VideoInfo> videos) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogUtils.dismissLoading();

        // A bought package disables and hides the buy bar. Otherwise the bar shows the price text
        // built by the presenter, such as ¥12.50获取.
        buyButton.setEnabled(!didBuy);
        buyButton.setText(buyBtnText);
        if (didBuy) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.VISIBLE);
        }

        // The presenter passes its whole list, so the adapter's data is replaced rather than
        // appended.
        adapter.setNewData(videos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaylistLoaded(List<VideoInfo> videos) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogUtils.dismissLoading();

        adapter.setNewData(videos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogUtils.dismissLoading();

        DialogUtils.showToast("加载失败，请稍后重试");
    }

    @Override
    public void onMoreLoaded(List<VideoInfo> videos, boolean isNoMore) {
        DialogUtils.dismissLoading();

        // videos holds every row loaded so far, not just the new page, so replacing the data keeps
        // earlier rows.
        adapter.setNewData(videos);
        adapter.notifyDataSetChanged();
        // An empty page turns load-more off for good. Otherwise the footer is reset so the next
        // scroll can ask for more.
        if (isNoMore) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        DialogUtils.dismissLoading();

        // Resetting the load-more state lets the user retry by scrolling to the end again.
        adapter.loadMoreComplete();

        DialogUtils.showToast("加载失败，请稍后重试");
    }

    @Override
    public void showBuyDialog(String channelId, float price, float money) {
        // The dialog gets the package id, the price and the balance read from MzApplication's user
        // data now. Its buy and deposit buttons come back through onBuyChannel and onDeposit.
        ChannelBuyDialogFragment dialog = ChannelBuyDialogFragment.newInstance(channelId, price, MzApplication.getUserData().getMoney());
        dialog.setChannelBuyDialogListener(this);
        dialog.show(getFragmentManager(), "ChannelBuyDialogFragment");
    }

    @Override
    public void onBuySucceeded() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogUtils.dismissLoading();

        DialogUtils.showToast("购买成功");

        // Reloading fetches the package again, so did_buy, the buy bar and the list reflect the
        // purchase.
        presenter.reload();
    }

    @Override
    public void onBuyFailed() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        DialogUtils.dismissLoading();

        DialogUtils.showToast("操作失败，请稍后重试");
    }

    /**
     * Created on first use and reused for every row. showForItem binds it to the tapped position
     * each time.
     */
    private VideoOperationDialog operationDialog; // 视频操作对话框

    @Override
    public void showOperationDialog(boolean isCollect, int position) {
        if (null == operationDialog) {
            operationDialog = new VideoOperationDialog(this);
            operationDialog.setListener(this);
        }
        operationDialog.showForItem(isCollect, position);
    }


    /**
     * 分享窗口
     */
    @Override
    public void showShareDialog(ShareData shareData) {
        ShareDialogFragment dialog=ShareDialogFragment.newInstance(shareData);
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "ShareDialogFragment");
    }

    /**
     * ------ChannelBuyDialogFragment.DialogListener-------
     */
    @Override
    public void onBuyChannel(String channelId) {
        // Uses its own repeat-tap key, separate from buy_channel, so opening the dialog and
        // confirming the purchase are guarded independently.
        if (!RepeatClickGuard.allowClick("onBuyChannel")) {
            return;
        }

        presenter.buyChannel();
    }

    @Override
    public void onDeposit() {
        if (!RepeatClickGuard.allowClick("onDeposit")) {
            return;
        }
        // Opens the account screen from the buy dialog's deposit action.
        Navigator.openAccount();
    }

    /**
     * -------VideoOperationDialog.OperationListener-------
     */
    @Override
    public void onCollect(int position) {
        // The position is the one stored by showForItem when the dialog was opened.
        presenter.collectVideo(position);
    }

    @Override
    public void onShare(int position) {
        presenter.shareVideo(position);
    }

    @Override
    public void onReport(int position) {
        presenter.reportVideo(position);
    }

    /**
     * -------ShareDialogFragment.DialogListener-------
     */
    @Override
    public void onShareTo(int targetType, ShareData shareData) {
        if (!RepeatClickGuard.allowClick("startShare")) {
            return;
        }
        // The content goes to the chosen target first, then a request is queued to the server. Its
        // callback does nothing with the returned UserShareInfo.
        ShareHelper.shareByKindSimple(targetType,shareData);
        ApiClient.getApiRequester().shareByKindZero().enqueue(new MzRequestCallback<UserShareInfo>() {
            @Override
            public void onDataReceived(UserShareInfo data) {

            }
        });
    }
}
