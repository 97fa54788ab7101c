package eagle.xiaoxing.expert;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.module.home.PackageVideosActivity;
import eagle.xiaoxing.expert.module.video.VideoDetailActivity;
import eagle.xiaoxing.expert.widget.MzRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The explore tab, search, a part's mokers, a programme's videos, the moker
 * page and following a moker, each run from the explore tab of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExploreTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    private void open(String phone) {
        host.signIn(phone);
        host.launch();
    }

    /** Banners, programmes, mokers and packages from explore; the buy button hands on to the buy dialog, a package opens its videos, a banner its notice. */
    @Test
    public void exploreTabFilledFromSeed() {
        open("13800000001");
        assertTrue(host.current() instanceof MainActivity);
        assertNotNull(host.find("情绪管理十讲"));
        assertNotNull(host.find("周老师"));
        assertNotNull(host.find("睡前听"));
        ViewPager banner = (ViewPager) ((ViewGroup) host.find("banner")).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        host.tap("购买");
        assertNotNull(host.find("购买该内容包"));
        assertNotNull(host.find("￥19.0"));
        host.back();

        host.tap("入门精选");
        assertTrue(host.current() instanceof PackageVideosActivity);
        assertEquals("1", host.current().getIntent().getStringExtra("pk"));
        host.back();

        banner.getChildAt(0).performClick();   // banner 1: kind 5, the video with pk 1
        host.settle();
        assertTrue(host.current() instanceof VideoDetailActivity);
        assertEquals(1, host.current().getIntent().getIntExtra("pk", 0));
    }

    /** A moker the server doesn't know says so, and no loading dialog stays over the page. */
    @Test
    public void unknownMokerSaysSoAndClosesTheLoadingDialog() {
        open("13800000001");
        host.start(new Intent(host.app(), MokerActivity.class).putExtra("mid", "nobody"), -1);
        assertEquals("专家不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A word finds its moker, whose page opens; a word with no hit shows the placeholder. */
    @Test
    public void searchOpensHitAndShowsPlaceholderWithoutOne() {
        open("13800000001");
        host.tap("ll_search");
        host.waitFor(300);
        host.type("search_input", "林");
        host.key("search_input", KeyEvent.KEYCODE_ENTER);
        assertNull(host.find("未搜索到任何结果"));
        host.tap("林间心理课");
        assertTrue(host.current() instanceof MokerActivity);
        assertNotNull(host.find("林间心理课 · 林老师"));
        host.tap("iv_back");

        host.type("search_input", "火星");
        host.key("search_input", KeyEvent.KEYCODE_ENTER);
        assertNotNull(host.find("未搜索到任何结果"));
        assertNull(host.find("林间心理课"));
    }

    /** "all" lists every moker of part 1; a row opens that moker's page. */
    @Test
    public void allPartListsMokersAndOpensOne() {
        open("13800000001");
        host.tap("全部");
        host.waitFor(300);
        assertEquals("全部", text("f_title"));
        assertNotNull(host.find("林间心理课"));
        assertNotNull(host.find("陈老师直播间"));
        host.tap("周说历史");
        assertTrue(host.current() instanceof MokerActivity);
        assertNotNull(host.find("周说历史 · 周老师"));
    }

    /**
     * A programme's videos and paging: a programme shows its first 10 videos, a swipe to the end adds the 11th, the
     * next finds no more; a video opens its detail.
     */
    @Test
    public void programmeListsVideosAndPagesOn() {
        open("13800000001");
        host.tap("心理答疑录");
        host.waitFor(300);
        assertEquals("心理答疑录", text("titleTextView"));
        RecyclerView.Adapter videos = ((MzRecyclerView) host.find("mainView")).getIAdapter();
        assertEquals(10, videos.getItemCount());
        host.scroll("mainView");
        assertEquals(11, videos.getItemCount());
        host.scroll("mainView");
        assertEquals(11, videos.getItemCount());

        host.tap("答疑11：倦怠与休息");
        assertTrue(host.current() instanceof VideoDetailActivity);
        assertEquals("v16", host.current().getIntent().getStringExtra("vid"));
        assertEquals("channel:c4", host.current().getIntent().getStringExtra("playlist"));

        // From a video: its moker button opens the moker page for result 100; a video picked there plays in place.
        host.tap("promoter_expert_button");
        assertTrue(host.current() instanceof MokerActivity);
        host.tap("答疑10：情绪内耗");
        assertTrue(host.current() instanceof VideoDetailActivity);
        assertEquals("答疑10：情绪内耗", text("title_view"));
    }

    /** The moker page: its header, the videos page with more from the playlist, the channels page and a channel's videos inside it. */
    @Test
    public void mokerPageShowsVideosAndChannels() {
        open("13800000001");
        host.tap("陈老师");
        assertTrue(host.current() instanceof MokerActivity);
        assertEquals("陈老师直播间 · 陈老师", text("moker_detail"));
        assertTrue(text("moker_follow").endsWith(" · 11期"));
        host.scroll("答疑11：倦怠与休息");   // newest first: the oldest comes with the second page
        assertNotNull(host.find("答疑1：拖延怎么办"));

        host.tap("moker_channels");
        host.waitFor(300);
        assertEquals(1, ((ViewPager) host.find("view_pager")).getCurrentItem());
        assertNotNull(host.find("总更新11期 ￥3.0元/期"));
        assertNotNull(host.find("￥15.0"));
        host.tap("心理答疑录");
        assertEquals("心理答疑录", text("titleTextView"));
        assertNotNull(host.find("答疑1：拖延怎么办"));
        host.tap("backButton");
        assertNotNull(host.find("moker_detail"));
    }

    /** Both ways: follow adds one follower, unfollow takes it off; each state is what the page shows when opened again. */
    @Test
    public void followAndUnfollowMoveTheCountAndLast() {
        open("13800000001");
        host.tap("周老师");
        assertEquals("关注", text("moker_follow_btn"));
        assertTrue(text("moker_follow").startsWith("0人关注"));
        host.tap("moker_follow_btn");
        assertEquals("已关注", text("moker_follow_btn"));
        assertTrue(text("moker_follow").startsWith("1人关注"));

        host.tap("iv_back");
        host.tap("周老师");
        assertEquals("已关注", text("moker_follow_btn"));
        assertTrue(text("moker_follow").startsWith("1人关注"));
        host.tap("moker_follow_btn");
        assertEquals("关注", text("moker_follow_btn"));

        host.tap("iv_back");
        host.tap("周老师");
        assertEquals("关注", text("moker_follow_btn"));
        assertTrue(text("moker_follow").startsWith("0人关注"));
    }

    /** On the moker's own page (follow state 2) there is no follow button. */
    @Test
    public void ownPageHasNoFollowButton() {
        open("13800000003");
        host.tap("周老师");
        assertEquals("周说历史 · 周老师", text("moker_detail"));
        assertEquals(View.INVISIBLE, host.current().findViewById(R.id.moker_follow_btn).getVisibility());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
