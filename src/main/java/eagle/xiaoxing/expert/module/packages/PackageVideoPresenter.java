/*
 * Loads and pages the video list for a package or a playlist and carries out buy, collect, report
 * and share for the list screen, reporting back through VideoListView. setPackage must be called
 * before reload. reload swaps in a new empty list and fetches either the package (kinds 0 and 3)
 * or the first playlist page, and loadMore then fetches from pageOffset. Each load keeps the list
 * that was current when it started and drops its reply if a later reload has replaced that list.
 * packageData, set by the package load, supplies the price for requestBuy and buyChannel.
 */
package eagle.xiaoxing.expert.module.packages;

import android.content.Context;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.entity.app.ShareData;
import eagle.xiaoxing.expert.entity.video.PlaylistInfo;
import eagle.xiaoxing.expert.entity.video.VideoInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.ListUtils;
import eagle.xiaoxing.expert.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 付费合集视频列表 Presenter
 */
public class PackageVideoPresenter {
    /**
     * Callbacks the presenter drives. Each successful load passes the presenter's full accumulated
     * list, not just the new page.
     */
    public interface VideoListView {
        void showLoading();

        void onPlaylistLoaded(List<VideoInfo> videos);

        void onPackageLoaded(boolean didBuy, String buyBtnText, List<VideoInfo> videos);

        void onLoadFailed();

        void onMoreLoaded(List<VideoInfo> videos, boolean isNoMore);

        void onLoadMoreFailed();

        void showBuyDialog(String channelId, float price, float money);

        void onBuySucceeded();

        void onBuyFailed();

        void showOperationDialog(boolean isCollect, int position);

        void showShareDialog(ShareData shareData);
    }

    private Context context;
    /**
     * Every use in this class checks it for null before calling it.
     */
    private VideoListView listView;

    public PackageVideoPresenter(Context context, VideoListView listView) {
        this.context = context;
        this.listView = listView;
        this.videos = new ArrayList<>();
    }

    private String packageId = "";
    private String playListId = "";
    private int packageKind = -1;
    /**
     * The rows in display order. reload replaces the list instead of clearing it, so older
     * requests can tell from the reference that they are stale.
     */
    private List<VideoInfo> videos;
    /**
     * The offset of the next playlist page, equal to the number of rows loaded. It stays -1 until
     * the first reload.
     */
    private int pageOffset = -1;

    public void setPackage(String packageId, String playListId, int kind) {
        this.packageId = packageId;
        this.playListId = playListId;
        this.packageKind = kind;
    }

    /**
     * reload
     */
    public void reload() {
        // A new instance, rather than clear(), is what makes the reference checks in the load
        // callbacks work.
        this.videos = new ArrayList<>();
        this.pageOffset = 0;
        if (null != listView) {
            listView.showLoading();
        }

        // kinds 0 and 3 load the package data, the others the playlist
        if (packageKind == 0 || packageKind == 3) {
            loadPackage();
        } else {
            loadPlaylist();
        }
    }

    private CollectionPackageData packageData;

    private void loadPackage() {
        final List<VideoInfo> requestVideos = videos;
        ApiClient.getService().getMokerPackage(packageId).enqueue(new MzRequestCallback<CollectionPackageData>() {
            @Override
            public void onDataReceived(CollectionPackageData data) {
                // Example: reload runs twice before this reply arrives. videos now points to the
                // second list, so this first reply is dropped.
                if (requestVideos != videos) {
                    return;
                }
                packageData = data;
                // Formats the price with two decimals, so 12.5 gives ¥12.50获取. When did_buy is 1
                // the text becomes 已经获取 and the package counts as bought.
                String buyBtnText = String.format("¥%.2f获取", data.price);
                boolean didBuy = false;
                if (data.did_buy == 1) {
                    didBuy = true;
                    buyBtnText = "已经获取";
                }

                if (!ListUtils.isEmpty(data.videos)) {
                    videos.addAll(data.videos);
                }

                // The next offset is the number of rows held, so 20 package videos make loadMore
                // ask from 20.
                pageOffset = ListUtils.size(videos);
                if (null != listView) {
                    listView.onPackageLoaded(didBuy, buyBtnText, videos);
                }
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                // The base callback's failure handling runs before the view is told.
                super.onFailure(call, t);
                if (null != listView) {
                    listView.onLoadFailed();
                }
            }
        });
    }


    private void loadPlaylist() {
        final List<VideoInfo> requestVideos = videos;
        // Always asks from offset 0, which matches the reset done in reload.
        ApiClient.getService().getPlaylist(playListId, 0).enqueue(new MzRequestCallback<PlaylistInfo>() {
            @Override
            public void onDataReceived(PlaylistInfo data) {
                if (requestVideos != videos) {
                    return;
                }
                if (!ListUtils.isEmpty(data.getVideos())) {
                    videos.addAll(data.getVideos());
                }
                pageOffset = ListUtils.size(videos);
                if (null != listView) {
                    listView.onPlaylistLoaded(videos);
                }
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                if (null != listView) {
                    listView.onLoadFailed();
                }
            }
        });
    }


    /**
     * 加载更多
     */
    public void loadMore() {
        final List<VideoInfo> requestVideos = videos;
        // Asks from the current offset. With 20 rows it asks from 20, and if 10 come back the next
        // offset is 30.
        ApiClient.getService().getPlaylist(playListId, pageOffset).enqueue(new MzRequestCallback<PlaylistInfo>() {
            @Override
            public void onDataReceived(PlaylistInfo data) {
                if (requestVideos != videos) {
                    return;
                }
                boolean isNoMore = false;
                if (!ListUtils.isEmpty(data.getVideos())) {
                    videos.addAll(data.getVideos());
                } else {
                    // A missing or empty page is taken as the end of the list.
                    isNoMore = true;
                }
                pageOffset = ListUtils.size(videos);
                if (null != listView) {
                    listView.onMoreLoaded(videos, isNoMore);
                }
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                if (null != listView) {
                    listView.onLoadMoreFailed();
                }
            }
        });
    }

    /**
     * 请求购买
     */
    public void requestBuy() {
        if (null != listView) {
            // packageData must already be set by a successful package load, since its price is
            // read here.
            listView.showBuyDialog(packageId, packageData.price, MzApplication.getUserData().getMoney());
        }
    }

    /**
     * 购买
     */
    public void buyChannel() {
        if (null != listView) {
            listView.showLoading();
        }

        // The balance after purchase is computed before the request and stored only on success.
        // For example, 50.00 minus 12.50 stores 37.50.
        final float money = MzApplication.getUserData().getMoney() - packageData.price;

        ApiClient.getApiRequester().createOrder("channel", packageId).enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                MzApplication.getUserData().setMoney(money);
                if (null != listView) {
                    listView.onBuySucceeded();
                }
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                if (null != listView) {
                    listView.onBuyFailed();
                }
            }
        });
    }

    public void playVideo(MzBaseActivity activity, int position) {
        // getOrNull gives null for an out-of-range position, and then nothing opens.
        VideoInfo video = ListUtils.getOrNull(videos, position);
        if (null == video) {
            return;
        }

        Navigator.openVideoDetail(activity, video.getPk(), video.getVid(), playListId, true);
    }

    /**
     * 打开视频操作窗口
     */
    public void openOperationDialog(int position) {
        VideoInfo video = ListUtils.getOrNull(videos, position);
        if (null == video) {
            return;
        }

        if (null != listView) {
            // did_collect equal to 1 means collected. This sets the dialog's collect label.
            listView.showOperationDialog(video.did_collect == 1, position);
        }
    }

    public void collectVideo(int position) {
        // Negative positions stop here. Positions past the end stop at the getOrNull check below.
        if (position < 0) {
            return;
        }

        final VideoInfo info = ListUtils.getOrNull(videos, position);
        if (null == info) {
            return;
        }

        int collectValue = 1;
        String successMsg = "收藏成功";
        String errorMsg = "收藏失败";
        // Toggles the collect state. An already collected video (did_collect 1) sends 0 to
        // uncollect, otherwise 1 is sent, each with matching toasts.
        if (info.did_collect == 1) {
            collectValue = 0;
            successMsg = "已取消收藏";
            errorMsg = "取消收藏失败";
        }
        final String finalSuccessMsg = successMsg;
        final String finalErrorMsg = errorMsg;

        ApiClient.getApiRequester().operateVideo(info.getVid(), "collect", collectValue).enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                // Flips the flag on the VideoInfo object held in the list, so the next
                // openOperationDialog shows the new state. For example, 1 becomes 0.
                int val = 1 - info.did_collect;
                info.did_collect = val;
                DialogUtils.showToast(finalSuccessMsg);
            }

            @Override
            public void onFailure(Call<MzRespsonse> call, Throwable t) {
                super.onFailure(call, t);
                DialogUtils.showToast(finalErrorMsg);
            }
        });
    }

    public void reportVideo(int position) {
        if (position < 0) {
            return;
        }

        final VideoInfo info = ListUtils.getOrNull(videos, position);
        if (null == info) {
            return;
        }

        // Only success is handled here. A failure goes to MzRequestCallback's own onFailure, since
        // it is not overridden.
        ApiClient.getApiRequester().operateVideo(info.getVid(), "report", 1).enqueue(new MzRequestCallback<String>() {
            @Override
            public void onDataReceived(String data) {
                DialogUtils.showToast("举报成功");
            }
        });
    }

    public void shareVideo(int position) {
        if (position < 0) {
            return;
        }

        final VideoInfo info = ListUtils.getOrNull(videos, position);
        if (null == info) {
            return;
        }

        ShareData data = new ShareData();
        data.setTitle(info.getTitle());
        // The share_video_format string is filled with the video's program.
        data.setInfo(String.format(context.getString(R.string.share_video_format), info.getProgram()));
        data.setImageUrl(info.getCover());
        data.setTypeString("V");
        data.setUrl(info.share_url);

        if (null != listView) {
            listView.showShareDialog(data);
        }
    }
}
