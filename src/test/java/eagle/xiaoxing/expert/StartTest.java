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

import java.util.ArrayList;
import java.util.List;

import eagle.xiaoxing.expert.entity.app.ExploreNoticeData;
import eagle.xiaoxing.expert.live.gift.GiftCache;
import eagle.xiaoxing.expert.module.common.MainActivity;
import eagle.xiaoxing.expert.module.sign.SignStartActivity;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.PrefsUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start-up, the main shell with its five tabs, its badges, the gift prefetch, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** With no stored user the splash screen hands on to the sign-in screen. */
    @Test
    public void splashWithoutUserOpensSignIn() {
        host.launch();
        assertTrue(host.current() instanceof SignStartActivity);
    }

    /**
     * With a stored user the splash screen opens the main shell, which fetches the gift catalogue
     * and its SVGA files; each tab shows the stand-in's data and keeps its own fragment stack; back twice leaves.
     */
    @Test
    public void signedInUserGetsFiveTabsAndBackTwiceLeaves() {
        host.signIn("13800000001");
        host.launch();
        Activity main = host.current();
        assertTrue(main instanceof MainActivity);
        assertNotNull(host.find("情绪管理十讲"));
        String[][] tabs = {{"订阅", "item_feedvideo_title"}, {"直播", "宋史夜话"}, {"沙龙", "情绪与历史"}, {"我的", "小明"}};
        for (String[] tab : tabs) {
            host.tap(tab[0]);
            assertNotNull(tab[0], host.find(tab[1]));
        }
        GiftCache gifts = GiftCache.getInstance();   // one per process, as its files are
        assertTrue(host.until(() -> gifts.findGiftByPk(3) != null && gifts.getLocalSvgaPath(gifts.findGiftByPk(3)).endsWith("/liveRoom/giftList/3/3.svga")));

        host.tap("发现");
        host.tap("ll_search");   // the search opens on the explore tab's own stack
        host.tap("订阅");
        host.tap("发现");
        host.waitFor(500);
        assertNotNull(host.find("search_input"));
        assertNull(host.find("情绪管理十讲"));
        host.back();             // pops the search
        host.waitFor(500);
        assertNull(host.find("search_input"));
        assertNotNull(host.find("情绪管理十讲"));

        host.back();
        assertEquals("连按两次后退键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        host.back();
        assertTrue(main.isFinishing());
    }

    /** The live and salon tabs carry the counts from explore/notice; opening the salon tab stores the visit and clears its badge. */
    @Test
    public void badgesFromExploreNotice() {
        host.signIn("13800000001");
        host.launch();
        ExploreNoticeData[] notice = new ExploreNoticeData[1];
        ApiClient.getService().getExploreNotice(0).enqueue(new MzRequestCallback<ExploreNoticeData>() {
            @Override
            public void onDataReceived(ExploreNoticeData data) {
                notice[0] = data;
            }
        });
        assertTrue(host.until(() -> notice[0] != null && !badges().get(3).isEmpty()));
        assertTrue(notice[0].live > 0 && notice[0].salon > 0);
        assertEquals(String.valueOf(notice[0].live), badges().get(2));
        assertEquals(String.valueOf(notice[0].salon), badges().get(3));
        host.tap("沙龙");
        assertEquals("", badges().get(3));
        assertTrue(PrefsUtils.getString("Sam").length() > 0);
    }

    /** The visible badge text of each bottom tab, in order ("" for none). */
    private List<String> badges() {
        List<String> out = new ArrayList<>();
        collect(host.find("bottom_navigation_bar"), out);
        return out;
    }

    private void collect(View v, List<String> out) {
        if (v.getId() == R.id.fixed_bottom_navigation_badge) {
            out.add(v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "");
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
