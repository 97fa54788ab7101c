package eagle.xiaoxing.expert;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import eagle.xiaoxing.expert.adapter.VideoListAdapter;
import eagle.xiaoxing.expert.module.home.CollectedVideosActivity;
import eagle.xiaoxing.expert.module.home.PackageVideosActivity;
import eagle.xiaoxing.expert.module.packages.MokerPackageVideoListActivity;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The subscriptions feed, collected videos, a package's videos and the paid package list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** Following nobody shows the empty feed; after following 陈老师 the feed holds his videos, the 11th on the second page. */
    @Test
    public void feedShowsFollowedMokersVideosPageByPage() {
        host.signIn("13700000081");
        host.launch();
        host.tap("订阅");
        assertNotNull(host.find("暂无订阅"));
        assertNull(host.find("video_list"));

        host.tap("发现");
        host.tap("陈老师");
        host.tap("关注");
        host.back();
        host.tap("订阅");
        assertNull(host.find("暂无订阅"));
        assertNotNull(host.find("答疑11：倦怠与休息"));
        assertEquals(10, adapter("video_list").getItemCount());
        host.scroll("video_list");
        assertEquals(11, adapter("video_list").getItemCount());
        assertNotNull(host.find("答疑1：拖延怎么办"));
    }

    /** A video collected on its page shows in the collected list opened by the feed's star button. */
    @Test
    public void collectedVideoShowsInCollectedList() {
        host.signIn("13700000091");
        host.launch();
        host.tap("情绪管理十讲");
        host.tap("第一讲：认识情绪");
        host.tap("收藏");
        host.back();
        host.tap("backButton");
        host.tap("订阅");
        host.tap("collection");
        assertTrue(host.current() instanceof CollectedVideosActivity);
        assertNotNull(host.find("我的收藏"));
        assertNotNull(host.find("第一讲：认识情绪"));
        assertNull(host.find("您还没有收藏任何内容"));
    }

    /** A package from the explore grid opens its videos; the second page brings the 11th. */
    @Test
    public void packageVideosPageByPage() {
        host.signIn("13700000101");
        host.launch();
        host.tap("答疑全集");
        assertTrue(host.current() instanceof PackageVideosActivity);
        assertNotNull(host.find("titleView"));
        assertEquals("答疑全集", ((TextView) host.find("titleView")).getText().toString());
        assertEquals(10, adapter("recycler_both").getItemCount());
        host.scroll("recycler_both");
        assertEquals(11, adapter("recycler_both").getItemCount());
        assertNotNull(host.find("答疑11：倦怠与休息"));
    }

    /** A reply that comes after the page was closed finds no list and is dropped. */
    @Test
    public void packageVideosReplyAfterCloseIsDropped() {
        host.signIn("13700000103");
        host.launch();
        host.tap("答疑全集");
        ((PackageVideosActivity) host.current()).onShouldRefresh(null);
        host.close();
        assertNull(host.current());
    }

    /** Paging's end: an empty page marks the list done; loadMore then asks for nothing more. */
    @Test
    public void emptyPageEndsPaging() {
        host.signIn("13700000102");
        host.launch();
        host.tap("答疑全集");
        host.scroll("recycler_both");
        assertFalse(adapter("recycler_both").isNoMoreData());
        host.scroll("recycler_both");
        assertTrue(adapter("recycler_both").isNoMoreData());
        assertEquals(11, adapter("recycler_both").getItemCount());
    }

    /** The paid package list shows its videos; the row menu collects and reports; the buy bar opens the buy dialog. */
    @Test
    public void packageListCollectsReportsAndOpensBuy() {
        host.signIn("13700000111");
        host.launch();
        // Nothing in the app calls launch(); it is started here as its callers would.
        MokerPackageVideoListActivity.launch(host.current(), "睡眠合辑", "c3", "channel:c3", 3);
        host.settle();
        host.waitFor(400);   // the first load runs 300 ms after the screen opens
        assertNotNull(host.find("睡前十分钟"));
        host.tap("layout");
        host.tap("收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        host.tap("layout");
        assertNotNull(host.find("已收藏"));
        host.tap("举报");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        host.tap("tv_buy");
        assertNotNull(host.find("购买该内容包"));
    }

    /** The buy button reads "¥x获取" until the package is owned, then "已经获取" with the buy bar hidden. */
    @Test
    public void buyButtonFollowsDidBuy() {
        Activity list = openPackage("13700000112");
        assertEquals("¥9.00获取", ((TextView) list.findViewById(R.id.tv_buy)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.constraint_buy).getVisibility());

        list = openPackage("13800000002");   // 林老师 owns 睡眠合辑
        assertEquals("已经获取", ((TextView) list.findViewById(R.id.tv_buy)).getText().toString());
        assertFalse(list.findViewById(R.id.tv_buy).isEnabled());
        assertEquals(View.GONE, list.findViewById(R.id.constraint_buy).getVisibility());
    }

    private Activity openPackage(String phone) {
        host.signIn(phone);
        host.launch();
        MokerPackageVideoListActivity.launch(host.current(), "睡眠合辑", "c3", "channel:c3", 3);
        host.settle();
        host.waitFor(400);   // the first load runs 300 ms after the screen opens
        return host.current();
    }

    private VideoListAdapter adapter(String listId) {
        return (VideoListAdapter) ((MzRecyclerView) host.find(listId)).getIAdapter();
    }
}
