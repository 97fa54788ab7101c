package eagle.xiaoxing.expert;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import eagle.xiaoxing.expert.application.MzApplication;
import eagle.xiaoxing.expert.entity.user.UserInfo;
import eagle.xiaoxing.expert.network.ApiClient;
import eagle.xiaoxing.expert.network.ApiRequester;
import eagle.xiaoxing.expert.network.MzRequestCallback;
import eagle.xiaoxing.expert.network.MzRespsonse;
import retrofit2.Call;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of the device for the app under Robolectric: starts the activities and services
 * the app asks for, hands results back, delivers taps, typing and back, and prints what a screen
 * shows. The start command and the tests both run the app through it.
 */
public class AppHost {
    public static BackendServer server;

    /** Starts the backend stand-in once per JVM and points the app's one host setting at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("expert.server", server.baseUrl());
        }
        com.tencent.mm.opensdk.openapi.WXAPIFactory.paidNotice = server::payTopup;   // WeChat Pay's server tells the backend of a paid order
        return server;
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** The activities started so far, in order (simple class names). */
    public final List<String> started = new ArrayList<>();
    private int shot;
    private ShadowActivity.IntentForResult external;
    private Activity externalFrom;
    private int toasts, told;

    public AppHost() {
        active = this;
        shadowOf(app()).setUnbindServiceCallsOnServiceDisconnected(false);   // as on a device
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);   // 2 GB free storage
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The launcher intent, as the device starts the app. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent, -1);
    }

    public Activity start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(cls.getSimpleName());
            if (singleTask(intent)) {   // a running instance comes to the top: those above it finish, it gets the intent
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() != cls) continue;
                    boolean top = true;
                    while (stack.size() > i + 1) {
                        ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                        requestCodes.remove(requestCodes.size() - 1);
                        if (top) above.pause();
                        top = false;
                        above.stop().destroy();
                    }
                    if (top) stack.get(i).pause();
                    stack.get(i).newIntent(intent).resume();
                    settle();
                    return current();
                }
            }
            if (!stack.isEmpty() && current().getClass() == cls && singleTop(intent)) {   // the top instance gets the intent
                stack.get(stack.size() - 1).pause().newIntent(intent).resume();
                settle();
                return current();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(c);
            requestCodes.add(requestCode);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return current();
    }

    private boolean singleTop(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) return true;
        try {
            return app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean singleTask(Intent intent) {
        try {
            return app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Runs the main looper and the app's background work until nothing more happens. */
    public void settle() {
        long end = System.currentTimeMillis() + 4000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 6) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            if (moved || !shadowOf(Looper.getMainLooper()).isIdle() || httpBusy()) quiet = 0;
            else quiet++;
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** True while an OkHttp call runs: OkHttp names its thread after the URL while it works on a call. */
    private static boolean httpBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    /** The app's running service of this intent's class: one instance per class, created on first start or bind. */
    private Service service(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        for (Service s : services) if (s.getClass() == cls) return s;
        Service s = Robolectric.buildService(cls, intent).create().get();
        services.add(s);
        return s;
    }

    private static AppHost active;
    private final List<Intent.FilterComparison> binds = new ArrayList<>();
    /** Intents the app sent to other apps without waiting for an answer, oldest first. */
    public final List<Intent> elsewhere = new ArrayList<>();

    /** Called (by BindShadow) as the app binds one of its own services: the bind gets that service's binder. */
    static void beforeBind(Intent intent) {
        if (active == null || intent.getComponent() == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {   // a library binding from its own thread: Android creates the service on the main thread
            java.util.concurrent.FutureTask<Void> onMain = new java.util.concurrent.FutureTask<>(() -> beforeBind(intent), null);
            new android.os.Handler(Looper.getMainLooper()).post(onMain);
            try {
                onMain.get(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (Exception e) {
                System.out.println("bind failed: " + e);
            }
            return;
        }
        try {
            Service s = active.service(intent);
            active.binds.add(new Intent.FilterComparison(intent));
            shadowOf(active.app()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), s.onBind(intent));
        } catch (ClassNotFoundException e) {
            System.out.println("bind failed: " + e);
        }
    }

    /** Follows started activities and services, and finished activities; true if anything changed. */
    private boolean follow() {
        boolean moved = false;
        Intent svc;
        while ((svc = shadowOf(app()).getNextStartedService()) != null) {
            if (binds.remove(new Intent.FilterComparison(svc))) continue;   // Robolectric lists binds as starts
            try {
                service(svc).onStartCommand(svc, 0, 1);
            } catch (Exception e) {
                System.out.println("service failed: " + e);
            }
            moved = true;
        }
        while ((svc = shadowOf(app()).getNextStoppedService()) != null) {   // a stopped service ends; the next start or bind creates a new one
            for (Service s : new ArrayList<>(services)) {
                if (s.getClass().getName().equals(svc.getComponent().getClassName())) {
                    services.remove(s);
                    s.onDestroy();
                    moved = true;
                }
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            ShadowActivity sa = shadowOf(a);
            ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
            Intent next = r != null ? r.intent : shadowOf(app()).getNextStartedActivity();
            if (r != null) shadowOf(app()).getNextStartedActivity();   // Robolectric logs each start in both lists
            if (next != null && next.getComponent() != null) {
                start(next, r != null ? r.requestCode : -1);
                return true;
            }
            if (r != null && r.requestCode >= 0) {   // another app's screen (camera, gallery, crop): waits for answer()
                external = r;
                externalFrom = a;
            } else if (next != null) {   // another app's screen that answers nothing (installer, market)
                elsewhere.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                int code = requestCodes.remove(i);
                ShadowActivity sa = shadowOf(a);
                c.pause().stop().destroy();
                if (i > 0 && i == stack.size()) {
                    Activity parent = stack.get(i - 1).get();
                    if (code >= 0) shadowOf(parent).receiveResult(a.getIntent(), sa.getResultCode(), sa.getResultIntent());
                    stack.get(i - 1).resume();
                }
                moved = true;
            }
        }
        return moved;
    }

    /** Runs the main looper until the condition holds (or 10 s pass); the condition's last value. */
    public boolean until(java.util.concurrent.Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return condition.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs a seeded user in as the app does: a phone code from the stand-in, the login through the
     * app's ApiRequester, then the app's own storage of the signed-in user (MzApplication.updateUserData).
     */
    public void signIn(String phone) {
        ApiRequester api = ApiClient.getApiRequester();
        call(api.sendSmsCode("86", phone), new MzRequestCallback<Object>() {
        });
        call(api.verifyPhoneCode("86", phone, backend().lastSmsCode()), new MzRequestCallback<UserInfo>() {
            @Override
            public void onDataReceived(UserInfo data) {
                MzApplication.updateUserData(data);
            }
        });
    }

    private static void call(Call<MzRespsonse> call, MzRequestCallback<?> callback) {
        try {
            callback.onResponse(call, call.execute());
        } catch (java.io.IOException e) {
            callback.onFailure(call, e);
        }
    }

    /** Delivers a tapped push whose custom text is this, through the app's registered click handler. */
    public void pushClick(String custom) {
        try {
            JSONObject body = new JSONObject().put("after_open", "go_custom").put("custom", custom);
            UMessage msg = new UMessage(new JSONObject().put("msg_id", "host").put("body", body));
            PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), msg);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        settle();
    }

    /** The waiting intent for another app's screen, started for a result, or null. */
    public Intent external() {
        return external == null ? null : external.intent;
    }

    /** Answers the waiting intent for another app's screen with this result, as that app would. */
    public void answer(int resultCode, Intent data) {
        if (external == null) throw new IllegalStateException("no intent waits for an answer");
        Intent asked = external.intent;
        external = null;
        shadowOf(externalFrom).receiveResult(asked, resultCode, data);
        settle();
    }

    /** Answers a waiting camera, gallery or crop intent as the device's apps do. */
    public void answerPicture() {
        Intent asked = external(), data = new Intent();
        if (asked == null) throw new IllegalStateException("no intent waits for an answer");
        if (Intent.ACTION_PICK.equals(asked.getAction())) {
            data.setData(Uri.parse("content://media/external/images/media/1"));
        } else if ("com.android.camera.action.CROP".equals(asked.getAction())) {
            Bitmap crop = Bitmap.createBitmap(asked.getIntExtra("outputX", 300), asked.getIntExtra("outputY", 300), Bitmap.Config.ARGB_8888);
            crop.eraseColor(0xFF1E88E5);
            data.putExtra("data", crop);
            Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (out != null && "file".equals(out.getScheme())) {   // the crop app also writes its JPEG there
                try (FileOutputStream o = new FileOutputStream(out.getPath())) {
                    crop.compress(Bitmap.CompressFormat.JPEG, 90, o);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }   // the camera writes its photo to EXTRA_OUTPUT and answers without data
        answer(Activity.RESULT_OK, data);
    }

    /** Leaves the app: destroys every open activity, top first, so rooms, sockets and players close. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (i == stack.size() - 1) c.pause();
            c.stop().destroy();
        }
        stack.clear();
        requestCodes.clear();
        settle();
    }

    /** The device turns: the system recreates the top activity, with the dialogs it shows. */
    public void rotate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public void back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.onBackPressed();
        else if (current() != null) {   // the back key as a device delivers it, so the app's onKeyDown/onKeyUp see it
            Activity a = current();
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    private boolean mediaStore;

    /** Adds this file to the device's media store ("video" or "audio") as its newest row, as the media scanner does. */
    public void media(String kind, File file, long durationMs) {
        if (!mediaStore) Robolectric.setupContentProvider(MediaRows.class, android.provider.MediaStore.AUTHORITY);
        mediaStore = true;
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("mime_type", kind + (kind.equals("video") ? "/mp4" : "/mp4a-latm"));
        row.put("duration", durationMs);
        row.put("date_added", System.currentTimeMillis() / 1000);
        app().getContentResolver().insert(Uri.parse("content://media/external/" + kind + "/media"), row);
    }

    /** The device's media store: rows per kind (content://media/external/{video,audio,images}/media), in the order added. */
    public static class MediaRows extends android.content.ContentProvider {
        private final java.util.Map<String, List<android.content.ContentValues>> tables = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /** All rows of the kind; "date_added desc" (the order the app asks for) gives them newest first. */
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<android.content.ContentValues> rows = new ArrayList<>(table(uri));
            if (sort != null && sort.matches("(?i)date_added\\s+desc")) java.util.Collections.reverse(rows);
            String[] cols = projection != null ? projection : new String[]{"_id", "_data", "_display_name", "mime_type", "duration", "date_added"};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(cols);
            for (android.content.ContentValues r : rows) {
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) row[i] = r.get(cols[i]);
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            List<android.content.ContentValues> rows = table(uri);
            android.content.ContentValues row = new android.content.ContentValues(values);
            row.put("_id", rows.size() + 1);
            rows.add(row);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        private List<android.content.ContentValues> table(Uri uri) {
            return tables.computeIfAbsent(uri.getPathSegments().get(1), k -> new ArrayList<>());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public void waitFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /**
     * The view with this id name, or else the visible view showing this text, in a dialog or the
     * screen; "key#2" is the second such view (e.g. the second of a list's rows).
     */
    public View find(String idOrText) {
        int n = 1, hash = idOrText.lastIndexOf('#');
        if (hash > 0 && idOrText.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(idOrText.substring(hash + 1));
            idOrText = idOrText.substring(0, hash);
        }
        List<View> found = new ArrayList<>();
        for (View root : roots()) find(root, idOrText, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void find(View v, String key, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if ((v.getId() > 0 && key.equals(idName(v))) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) {
            found.add(v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), key, found);
        }
    }

    /** find(), scrolling the screen's list down as the user does until the view shows; null if it never does. */
    public View reach(String idOrText) {
        View v = find(idOrText);
        for (int i = 0; v == null && i < 20 && scrollDown(); i++) v = find(idOrText);
        return v;
    }

    public void tap(String idOrText) {
        View v = reach(idOrText);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + idOrText);
        View t = v;
        while (!t.isClickable() && t.getParent() instanceof View) {
            if (t.getParent() instanceof android.widget.AdapterView) {   // a row of a ListView or GridView: an item click
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) t.getParent();
                int pos = list.getPositionForView(t);
                list.performItemClick(t, pos, list.getItemIdAtPosition(pos));
                settle();
                return;
            }
            t = (View) t.getParent();
        }
        if (t.isEnabled()) t.performClick();   // a switched-off view takes no tap, as on a device
        settle();
    }

    /** Holds a finger on the view found as tap finds it for the long-press time, then lifts it. */
    public void press(String idOrText) {
        View v = reach(idOrText);
        if (v == null) throw new IllegalArgumentException("nothing to press: " + idOrText);
        float[] at = centre(v);
        long down = android.os.SystemClock.uptimeMillis();
        touch(v, down, android.view.MotionEvent.ACTION_DOWN, at[0], at[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        touch(v, down, android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        settle();
    }

    /** Puts a finger on the view's centre, moves it by dx, dy in ten MOVEs a frame apart, and lifts it. */
    public void drag(String idOrText, float dx, float dy) {
        View v = reach(idOrText);
        if (v == null) throw new IllegalArgumentException("nothing to drag: " + idOrText);
        float[] at = centre(v);
        long down = android.os.SystemClock.uptimeMillis();
        touch(v, down, android.view.MotionEvent.ACTION_DOWN, at[0], at[1]);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(v, down, android.view.MotionEvent.ACTION_MOVE, at[0] + dx * i / 10, at[1] + dy * i / 10);
        }
        touch(v, down, android.view.MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
        settle();
    }

    private static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** A touch at window point x, y, delivered to the view's window as the screen delivers it. */
    private static void touch(View v, long down, int action, float x, float y) {
        android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the first list or scroll view on screen that can still move down by half its height; false if none can. */
    public boolean scrollDown() {
        for (View root : roots()) {
            View s = scrollable(root);
            if (s != null) {
                s.scrollBy(0, Math.max(s.getHeight() / 2, 1));
                settle();
                return true;
            }
        }
        return false;
    }

    private static View scrollable(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.canScrollVertically(1)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View s = scrollable(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /** Follows a link on the screen's web page as a tap on it does (Robolectric's WebView renders no page to tap). */
    public void webLink(String url) {
        android.webkit.WebView web = null;
        for (View root : roots()) if (web == null) web = webView(root);
        if (web == null) throw new IllegalArgumentException("no web page");
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
        settle();
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    public void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field: " + id);
        ((EditText) v).setText(text);
        settle();
    }

    /** Presses a key (down, then up) on the view with this id, e.g. Enter in a search box. */
    public void key(String id, int keyCode) {
        View v = find(id);
        if (v == null) throw new IllegalArgumentException("no view: " + id);
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    /** Swipes the list holding this view (an id or a row's text) down to its end. */
    public void scroll(String idOrText) {
        View v = find(idOrText);
        while (v != null && !(v instanceof RecyclerView) && v.getParent() instanceof View) v = (View) v.getParent();
        if (!(v instanceof RecyclerView)) throw new IllegalArgumentException("no list: " + idOrText);
        v.scrollBy(0, 100000);
        settle();
    }

    private List<View> roots() {
        List<View> r = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) r.add(d.getWindow().getDecorView());
        }
        java.util.Collections.reverse(r);
        if (current() != null) r.add(current().getWindow().getDecorView());
        return r;
    }

    private String idName(View v) {
        if (v.getId() >>> 24 == 0) return null;   // a generated id (View.generateViewId), no resource
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Prints the screen: activity, visible texts with their view ids, new toasts, open dialogs, other apps' screens. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(current() == null ? "(no activity)" : current().getClass().getName()).append('\n');
        for (View root : roots()) dump(root, sb);
        int n = ShadowToast.shownToastCount();
        if (n > toasts) sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toasts = n;
        if (org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid())) sb.append("  the app has ended its process\n");
        for (; told < elsewhere.size(); told++) sb.append("  to another app: ").append(elsewhere.get(told)).append('\n');
        if (external != null) sb.append("  waiting on another app: ").append(external.intent).append('\n');
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? idName(v) : null;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            sb.append("  ").append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (text != null && text.length() > 0) sb.append(" \"").append(text).append('"');
            if (!v.isEnabled()) sb.append(" (off)");
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }

    /** Writes a PNG of the screen (and of an open dialog on top of it) into dir. */
    public File screenshot(File dir, String name) throws Exception {
        dir.mkdirs();
        View root = current().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        List<View> rs = roots();
        for (int i = rs.size() - 2; i >= 0; i--) {
            View d = rs.get(i);
            canvas.save();
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        File f = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
