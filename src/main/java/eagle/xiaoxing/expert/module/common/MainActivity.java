/*
 * Hosts the app's five bottom tabs, each backed by its own stack of fragments, and routes deep
 * links, notices and activity results to detail screens. initData builds the tabs through addTab,
 * which keeps tabItems and fragmentStacks index-aligned with the bar positions, then adds every
 * root fragment to the container hidden and shows the first. Pushes and pops always act on the
 * stack of the currently selected tab, and the back key pops that stack before arming a two-press
 * exit. afterInit starts the update check, intent routing and a one-minute badge refresh timer,
 * while requestStackReset sets a flag that the next onResume consumes to trim and reload the
 * stacks.
 */
package eagle.xiaoxing.expert.module.common;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.google.gson.Gson;

import eagle.xiaoxing.expert.R;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.base.MzBaseActivity;
import eagle.xiaoxing.expert.base.MzBaseFragment;
import eagle.xiaoxing.expert.download.DownloadService;
import eagle.xiaoxing.expert.download.DownloadThread;
import eagle.xiaoxing.expert.entity.app.AppUserData;
import eagle.xiaoxing.expert.entity.app.ExploreNoticeData;
import eagle.xiaoxing.expert.entity.app.NoticeInfo;
import eagle.xiaoxing.expert.entity.app.VersionInfo;
import eagle.xiaoxing.expert.entity.user.AccountInfo;
import eagle.xiaoxing.expert.live.LiveRoomListActivity;
import eagle.xiaoxing.expert.live.gift.GiftCache;
import eagle.xiaoxing.expert.live.model.Gift;
import eagle.xiaoxing.expert.module.explore.HomeFragment;
import eagle.xiaoxing.expert.module.home.HomePageFragment;
import eagle.xiaoxing.expert.module.explore.MokerActivity;
import eagle.xiaoxing.expert.module.notice.LiveFragment;
import eagle.xiaoxing.expert.module.salon.SalonListFragment;
import eagle.xiaoxing.expert.module.user.UserCenterFragment;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.util.DialogUtils;
import eagle.xiaoxing.expert.util.FileUtils;
import eagle.xiaoxing.expert.util.Navigator;
import eagle.xiaoxing.expert.util.PrefsUtils;
import eagle.xiaoxing.expert.util.SystemUtils;
import eagle.xiaoxing.expert.widget.AlertFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends MzBaseActivity implements BottomNavigationBar.OnTabSelectedListener, View.OnKeyListener {

    /**
     * Filled by MainActivity_ViewBinding; its positions 0 to 4 are also the indexes into
     * fragmentStacks and tabItems.
     */
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;

    /**
     * One stack per tab, in addTab order; the bottom element is the tab's root fragment and the
     * top is the one currently shown for that tab.
     */
    private List<Stack>                 fragmentStacks;
    /**
     * Parallel to the bar's items, so updateBadge can reach an item by tab position.
     */
    private List<BottomNavigationItem> tabItems;
    private HomePageFragment            homeFragment;
    private UserCenterFragment          userFragment;
    /**
     * Set by the first back press on a root fragment; a tab change or a pop clears it, so only two
     * back presses in a row on a root finish the activity.
     */
    private boolean                     exitArmed = false;
    /**
     * Set by requestStackReset and consumed by resetStacksIfNeeded in onResume.
     */
    private boolean                     resetPending = false;

    // 上次进入沙龙页的时间（秒）
    private long lastVisitTime = 0;
    /**
     * Download target for the update package; initData deletes it on each start so an old package
     * is not installed.
     */
    private String apkPath = FileUtils.getDownloadDir().getPath() + "/app.apk";
    /**
     * Set in initData and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    private static MainActivity instance;
    /**
     * Runs refreshBadges every 60 seconds; replaced by startRefreshTimer and cancelled by
     * stopRefreshTimer.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;


    @Override public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels the badge timer so its task does not keep firing after the activity is gone.
        stopRefreshTimer();
        if (instance == this) {
            instance = null;
        }
    }

    @Override public void initData(Bundle savedInstanceState) {
        instance = this;
        resetPending = false;
        // Removes any package left over from an earlier download.
        FileUtils.deleteFile(apkPath);

        Intent it = new Intent(this, DownloadService.class);
        // From Android O a service started this way must be a foreground service, so
        // startForegroundService is used there and startService below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(it);
        } else {
            startService(it);
        }

        // Both lists must exist before the first addTab call, which appends to them.
        fragmentStacks = new ArrayList<>();
        tabItems = new ArrayList<>();

        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setTabSelectedListener(this);

        homeFragment = HomePageFragment.newInstance();
        HomeFragment exploreFragment = HomeFragment.newInstance();
        // The order of these addTab calls fixes the tab positions: 0 explore, 1 home, 2 live, 3
        // salon, 4 me. resetStacksIfNeeded, onTabSelected and refreshBadges rely on these
        // positions.
        addTab(R.mipmap.main_tab_explore_inactive,R.mipmap.main_tab_explore_active,
                R.string.main_tab_name_explore, exploreFragment);
        addTab(R.mipmap.main_tab_home_inactive ,R.mipmap.main_tab_home_active,
                R.string.main_tab_name_home, homeFragment);
        addTab(R.mipmap.main_tab_live_inactive, R.mipmap.main_tab_live_active,
                R.string.main_tab_name_live, LiveFragment.newInstance());
        addTab(R.mipmap.main_tab_salon_inactive, R.mipmap.main_tab_salon_active,
                R.string.main_tab_name_salon, SalonListFragment.newInstance());
        userFragment = UserCenterFragment.newInstance();
        addTab(R.mipmap.main_tab_me_inactive ,R.mipmap.main_tab_me_active,
                R.string.main_tab_name_me, userFragment);

        // Every item is added before initialise, which builds the bar from the items added so far
        // with position 0 selected.
        bottomNavigationBar.setFirstSelectedPosition(0);
        bottomNavigationBar.initialise();

        // Each root fragment is added once and hidden, so tab switches only show and hide
        // fragments and every tab keeps its state.
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        for (Stack<MzBaseFragment> stack : fragmentStacks) {
            MzBaseFragment fragment = stack.peek();
            tx.add(R.id.container, fragment).hide(fragment);
        }
        // Shows the position 0 root, matching the first selected position of the bar.
        tx.show(exploreFragment).commit();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A request and result code of 99 carries a kind and two strings that go straight to
        // openTarget. Request 300 returns from the unknown-sources settings page opened by
        // requestInstall, and the install is then tried again whatever the result code.
        if (requestCode == 99 && resultCode == 99) {
            int kind = intent.getIntExtra("kind", 0);
            String s1 = intent.getStringExtra("s1");
            String s2 = intent.getStringExtra("s2");
            openTarget(kind, s1, s2);
        } else if(requestCode == 300) {
            launchInstaller();
        }
    }

    /**
     * Returns null before initData has run or after this activity is destroyed.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // routeIntent reads getIntent(), so the new intent must be stored first or the launching
        // intent would be routed again.
        setIntent(intent);
        routeIntent();
    }

    @Override protected void onResume() {
        super.onResume();
        // Fetches the account on every resume; state and money are copied into the shared user
        // data and saved before the user tab is updated.
        ApiClient.getService().getUserHome().enqueue(new MzRequestCallback<AccountInfo>() {
            @SuppressLint("WrongConstant")
            @Override public void onDataReceived(AccountInfo data) {
                AppUserData user = MzApplication.getUserData();
                user.setState(data.getState());
                user.setMoney(data.getMoney());
                MzApplication.saveUserData();
                if (userFragment != null) {
                    userFragment.updateAccount(data);
                }
            }

            @Override public void onLoginExpired() {

            }
        });
        // Runs after the request is queued, so the account fetch and any stack reset happen on the
        // same resume.
        resetStacksIfNeeded();
        registerGiftListener();
    }

    @SuppressLint("WrongConstant")
    private void routeIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            // 从浏览器或外部应用跳转过来
            Uri uri = intent.getData();
            String host = uri.getHost();
            if (host.equals("moker")) {
                String s1 = uri.getQueryParameter("pk");
                String s2 = uri.getQueryParameter("mid");
                openTarget(6, s1, s2);
            } else if (host.equals("video")) {
                String s1 = uri.getQueryParameter("pk");
                String s2 = uri.getQueryParameter("vid");
                openTarget(5, s1, s2);
            } else if (host.equals("web")) {
                String s1 = uri.getQueryParameter("redirect_uri");
                String s2 = uri.getQueryParameter("title");
                openTarget(100, s1, s2);
            }
            // This check stands outside the chain above, but "live" matches none of those hosts,
            // so one URI opens at most one target.
            if (host.equals("live")) {
                openTarget(7, "", "");
            }
        } else if (intent.hasExtra("notice")) {
            String notice = intent.getStringExtra("notice");
            NoticeInfo data = new Gson().fromJson(notice, NoticeInfo.class);

            // The notice path always passes an empty title.
            openNotice(data.getKind(), data.getKey(), data.getPlaylist(), "");
        }
    }

    /**
     * Only sets the flag; the reset itself waits for the next onResume.
     */
    public void requestStackReset() {
        resetPending = true;
    }

    /**
     * Clearing the flag first makes one request reset the stacks only once. Tabs 0, 1 and 2 are
     * trimmed back to their roots in a single transaction; tabs 3 and 4 keep their stacks and only
     * reload their roots.
     */
    private void resetStacksIfNeeded() {
        if (!resetPending) {
            return;
        }
        resetPending = false;
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        Stack<MzBaseFragment> stack0 = fragmentStacks.get(0);
        while (stack0.size() > 1) {
            MzBaseFragment fragment = stack0.pop();
            tx.remove(fragment);
        }
        // homeFragment is the root of tab 1, so this refreshes the home tab, not tab 0.
        homeFragment.refresh();

        Stack<MzBaseFragment> stack1 = fragmentStacks.get(1);
        while (stack1.size() > 1) {
            MzBaseFragment fragment = stack1.pop();
            tx.remove(fragment);
        }

        Stack<MzBaseFragment> stack2 = fragmentStacks.get(2);
        while (stack2.size() > 1) {
            MzBaseFragment fragment = stack2.pop();
            tx.remove(fragment);
        }
        // The casts here rely on the addTab order in initData: live at position 2, salon at 3,
        // user center at 4.
        LiveFragment liveFragment = (LiveFragment)stack2.peek();
        liveFragment.loadLiveList();

        SalonListFragment salonFragment = (SalonListFragment)fragmentStacks.get(3).firstElement();
        salonFragment.reload(true);

        UserCenterFragment uf = (UserCenterFragment)fragmentStacks.get(4).firstElement();
        uf.loadAccountInfo();

        tx.commit();

        // Restarting the timer triggers an immediate badge refresh, because it is scheduled with a
        // delay of 0.
        startRefreshTimer();
    }

    private void checkUpdate() {
        // When SystemUtils rejects the server version a dialog is shown. update == 1 makes the
        // update mandatory, which changes the text and makes cancel end the process. Submit starts
        // the download through UpdateHandler, whose messages lead to the install.
        ApiClient.getService().getVersion().enqueue(new MzRequestCallback<VersionInfo>() {
            @Override public void onDataReceived(VersionInfo data) {
                String v = data.getVersion();
                if (!SystemUtils.isVersionSupported(v)) {
                    String content = "有新版本，是否立即更新？";
                    if(data.update == 1) {
                        content = "有新版本需要升级后才能继续使用，是否立即更新？";
                    }

                    AlertFragment alertFragment = AlertFragment.newInstance(content, true);
                    alertFragment.setListener(new AlertFragment.AlertFragmentListener() {
                        @Override public void onSubmit() {
                            // onSubmit runs from a dialog click on the main thread, so the
                            // no-argument Handler attaches to the main looper and the download
                            // messages are handled there.
                            new UpdateHandler().downloadApk(ApiClient.hostOf("http://cdn.example/download/app.apk"));
                        }

                        @Override public void onCancel() {
                            if(data.update == 1) {
                                // A declined mandatory update ends the whole process instead of
                                // only closing the dialog.
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }
                    });
                    alertFragment.show(getFragmentManager(), "AlertFragment");
                }
            }

            @Override public void onLoginExpired() {

            }
        });
    }

    /**
     * From Android O the app needs permission to install packages. Without it, the settings page
     * opens with request code 300, and onActivityResult then calls launchInstaller. Below O the
     * installer opens directly.
     */
    private void requestInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                launchInstaller();
            } else {
                Uri packageUri = Uri.parse("package:eagle.xiaoxing.expert");
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 300);
            }
        } else {
            launchInstaller();
        }
    }

    private void launchInstaller() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        // From Android N a file URI cannot be handed to another app, so the package is shared as a
        // FileProvider content URI with read permission granted. The authority string must match
        // the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "eagle.xiaoxing.expert.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 通过 Application Context 启动需要新任务标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // setFlags here replaces any earlier flags rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        getApplicationContext().startActivity(intent);
    }

    /**
     * Appends the bar item and a new one-element stack together, keeping tab positions aligned in
     * both lists. It must run before initialise for the item to show.
     */
    private void addTab(int mInactiveIconResource, int mActiveIconResource,
                        int mTitleResource, MzBaseFragment fragment) {
        BottomNavigationItem item = new BottomNavigationItem(mActiveIconResource, getString(mTitleResource));
        item.setInactiveIconResource(mInactiveIconResource);
        item.setInActiveColorResource(R.color.bottom_tab_normal);
        item = item.setActiveColorResource(R.color.bottom_tab_selected);

        bottomNavigationBar.addItem(item);
        tabItems.add(item);

        Stack<MzBaseFragment> stack = new Stack<MzBaseFragment>();
        stack.push(fragment);
        fragmentStacks .add(stack);
    }

    /**
     * A count above 0 shows it as a text badge, for example 3 shows "3"; 0 or less removes the
     * badge. The bar only picks up the item change when it is initialised again, so it is rebuilt
     * with the current selection kept as the first selected position.
     */
    private void updateBadge(int position, int number) {
        TextBadgeItem badgeItem;
        if(number > 0) {
            badgeItem = new TextBadgeItem();
            badgeItem.setBorderWidth(4);
            badgeItem.setBackgroundColorResource(R.color.badge_background);
            badgeItem.setText("" + number);
        }
        else {
            badgeItem = null;
        }
        BottomNavigationItem bottomNavigationItem = tabItems.get(position);
        bottomNavigationItem.setBadgeItem(badgeItem);
        bottomNavigationBar.setFirstSelectedPosition(bottomNavigationBar.getCurrentSelectedPosition());
        bottomNavigationBar.initialise();
    }

    @Override public void afterInit() {
        // The "Sam" preference holds the last salon visit in seconds as text. When it is empty,
        // lastVisitTime stays 0.
        String t = PrefsUtils.getString("Sam");
        if (!t.isEmpty()) {
            lastVisitTime = Integer.valueOf(t);
        }

        // The update check, routing of the launching intent, first badge fetch and refresh timer
        // all start once initialisation has finished.
        checkUpdate();
        routeIntent();
        refreshBadges();
        startRefreshTimer();
    }

    /**
     * Kind 5 requires key to be a decimal integer, because Integer.parseInt throws on anything
     * else. Any kind other than 5, 6, 7 or 100 does nothing.
     */
    public void openNotice(int kind, String key, String playlist, String title) {
        switch (kind) {
            case 5:
                Navigator.openVideoDetail(this, Integer.parseInt(key), "", playlist, false);
                break;
            case 6:
                MokerActivity.start(this, key);
                break;
            case 7:
                Navigator.startActivity(this, LiveRoomListActivity.class);
                break;
            case 100:
                Navigator.openBrowser(this, key, title, false);
                break;
        }
    }

    /**
     * Kind 5 accepts a null, empty or non-numeric s1 and falls back to 0, so "abc" opens video 0
     * with s2 as its second argument. Kind 6 uses s2, kind 100 treats s1 as the URL and s2 as the
     * title, and any other kind is ignored.
     */
    public void openTarget(int kind, String s1, String s2) {
        switch (kind) {
            case 5: {
                int vpk = 0;
                if (s1 != null && !s1.isEmpty()) {
                    try {
                        vpk = Integer.valueOf(s1);
                    } catch (NumberFormatException e) {
                        vpk = 0;
                    }
                }
                Navigator.openVideoDetail(this, vpk, s2, "", false);
                break;
            }
            case 6:
                MokerActivity.start(this, s2);
                break;
            case 7:
                Navigator.startActivity(this, LiveRoomListActivity.class);
                break;
            case 100:
                Navigator.openBrowser(this, s1, s2, false);
                break;
        }
    }

    public void pushFragment(MzBaseFragment fragment) {
        pushFragmentAnimated(fragment, 0);
    }

    /**
     * Pushes onto the stack of the selected tab. With type 0 the new fragment slides in from the
     * right, and the previous top is hidden rather than removed so a later pop can show it again.
     */
    public void pushFragmentAnimated(MzBaseFragment fragment, int animatedType) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        int pos = bottomNavigationBar.getCurrentSelectedPosition();
        Stack<MzBaseFragment> stack = fragmentStacks.get(pos);
        MzBaseFragment preFragment = stack.peek();
        stack.push(fragment);

        switch (animatedType) {
            case 0:
                tx.setCustomAnimations(R.anim.right_slide_in, R.anim.left_slide_out);
                tx.add(R.id.container, fragment).hide(preFragment).show(fragment);
                break;
            case 1:
                break;
        }
        tx.commit();

    }

    public void popFragment() {
        popFragmentTo(false, 0);
    }

    /**
     * Pops the top fragment of the selected tab. With clearStack it also removes every fragment
     * down to the root. The stack must hold more than one fragment, or the final peek finds it
     * empty; onKeyUp checks this before popping.
     */
    public void popFragmentTo(boolean clearStack, int animatedType) {
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        int pos = bottomNavigationBar.getCurrentSelectedPosition();
        Stack<MzBaseFragment> stack = fragmentStacks.get(pos);

        MzBaseFragment fragment = stack.pop();
        MzBaseFragment nextFragment;

        while (clearStack && stack.size() > 1) {
            nextFragment = stack.pop();
            tx.remove(nextFragment);
        }

        nextFragment = stack.peek();

        switch (animatedType) {
            case 0:
                tx.setCustomAnimations(R.anim.left_slide_in, R.anim.right_slide_out);
                // The popped fragment is hidden and removed with a left-to-right slide, and the
                // new top is shown.
                tx.hide(fragment).show(nextFragment).remove(fragment);
                break;
            case 1:
                break;
        }
        tx.commit();
    }

    /**
     * Clears the exit arm and the tab's badge, except on the live tab (2), whose badge is kept.
     * Selecting the salon tab (3) stores the visit time in seconds, for example 1234567 ms becomes
     * 1234, so the next refreshBadges counts salon notices from then. It also reloads the salon
     * list every time. The previous tab's top fragment was already hidden by onTabUnselected.
     */
    @Override public void onTabSelected(int position) {
        exitArmed = false;
        if (position != 2) {
            if (position == 3) {
                lastVisitTime = System.currentTimeMillis() / 1000;
                PrefsUtils.putString("Sam", "" + lastVisitTime);
                updateBadge(position, 0);
            } else {
                updateBadge(position, 0);
            }
        }

        Stack<MzBaseFragment> stack = fragmentStacks.get(position);
        if (position == 3) {
            SalonListFragment salonFragment = (SalonListFragment)stack.firstElement();
            salonFragment.reload(true);
        }
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        MzBaseFragment fragment = stack.peek();
        tx.show(fragment).commit();
    }

    /**
     * Hides only the top fragment of the tab being left, so its stack stays intact for when the
     * tab is selected again.
     */
    @Override public void onTabUnselected(int position) {
        Stack<MzBaseFragment> stack = fragmentStacks.get(position);
        MzBaseFragment fragment = stack.peek();
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        tx.hide(fragment).commit();
    }

    @Override public void onTabReselected(int position) {

    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Only the back key is handled, and it is always consumed. Above the root it pops; on a root
     * the first press shows a toast and the second press within the same arm finishes the
     * activity.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        int pos = bottomNavigationBar.getCurrentSelectedPosition();
        Stack<MzBaseFragment> stack = fragmentStacks.get(pos);
        if (stack.size() > 1) {
            exitArmed = false;
            popFragment();
        } else {
            if (exitArmed) {
                finish();
            } else {
                exitArmed = true;
                DialogUtils.showToast("连按两次后退键退出应用");
            }
        }

        return true;
    }

    /**
     * Loads the gift list on every resume and prefetches the SVGA gifts once it arrives; load
     * errors are ignored.
     */
    private void registerGiftListener() {
        GiftCache.getInstance().loadGifts(new GiftCache.GiftListCallback() {
            @Override public void onGiftsLoaded(List<Gift> giftList) {
                GiftCache.getInstance().prefetchSvgaGifts();
            }

            @Override public void onGiftsError(String message) {

            }
        });
    }

    /**
     * Sends the last salon visit time and maps the counts to tabs: follow to 1, live to 2, salon
     * to 3. Tabs 0 and 4 get no badge here.
     */
    private void refreshBadges() {
        ApiClient.getService().getExploreNotice(lastVisitTime).enqueue(new MzRequestCallback<ExploreNoticeData>() {
            @Override public void onDataReceived(ExploreNoticeData data) {
                updateBadge(1, data.follow);
                updateBadge(2, data.live);
                updateBadge(3, data.salon);
            }
        });
    }

    /**
     * Stops any running timer first so that only one timer fires. The delay of 0 refreshes at
     * once, then every 60000 ms.
     */
    private void startRefreshTimer() {
        stopRefreshTimer();

        refreshTask = new TimerTask() {
            @Override
            public void run() {
                refreshBadges();
            }
        };
        refreshTimer = new Timer();
        refreshTimer.schedule(refreshTask, 0, 60000);
    }

    /**
     * Cancels both the timer and its task and nulls them, so a later startRefreshTimer builds
     * fresh ones.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    /**
     * Handles the messages sent by DownloadThread. what 0 starts the install flow, 1 shows a
     * failure toast and deletes the file at apkPath, 3 shows a start toast, and 2 and 4 are
     * ignored.
     */
    private class UpdateHandler extends Handler {
        private void downloadApk(String url) {
            // Passes this handler to the thread, which writes the package to apkPath.
            DownloadThread thread = new DownloadThread("app",
                    apkPath, 0, 0, this);
            thread.setUrl(url);
            thread.start();
        }

        @SuppressLint("DefaultLocale") @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    requestInstall();
                    break;
                }
                case 1:
                    DialogUtils.showToast("下载失败");
                    FileUtils.deleteFile(apkPath);
                    break;
                case 2:
                    break;
                case 3:
                    long size = msg.getData().getLong("size");
                    DialogUtils.showToast("开始下载");
                    break;
                case 4:
                    break;
            }
        }
    }
}
