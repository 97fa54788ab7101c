package eagle.xiaoxing.expert;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in, runs the app from its launcher intent,
 * then follows the steps in the file named by -Dsteps, one a line:
 * tap ID|TEXT · press ID|TEXT (a long press) · drag ID|TEXT DX DY (a finger moved DX, DY pixels) ·
 * type ID TEXT ({sms} is the last SMS code) · enter ID (the Enter key) ·
 * scroll ID|TEXT (the list holding it, to its end) · back · wait MS · sleep MS (real time, for the
 * app's own threads and timers: downloads, the offline list's refresh) · link URI ({server} is the
 * stand-in's address) · weblink URL (a link on the screen's web page, followed as a tap on it does) ·
 * push JSON (a push click carrying this custom text) · picture (the device's camera, gallery or
 * crop answers the app) · media video|audio PATH [MS] (the file joins the device's media store,
 * MS long) · shot NAME.
 * -Dlatest=VERSION[,1] makes the stand-in announce a newer (forced) release before the start.
 * Each screen is printed and written as a PNG into target/shots.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.backend();
        System.out.println("backend stand-in at " + AppHost.server.baseUrl() + " (websockets " + AppHost.server.socketUrl() + ")");
        String latest = System.getProperty("latest");   // a newer release on the stand-in: VERSION, or VERSION,1 when forced
        if (latest != null) AppHost.server.setLatestVersion(latest.split(",")[0], latest.endsWith(",1") ? 1 : 0);
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);   // the screen draws each frame, so view animations end as on a device (a pull to refresh)
        AppHost host = new AppHost();
        // The device's user has allowed the camera and microphone (salon stage, live streaming).
        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        File shots = new File(System.getProperty("shots", "target/shots"));
        host.launch();
        report(host, shots, "start");
        String steps = System.getProperty("steps");
        List<String> lines = steps == null || steps.isEmpty() ? Collections.<String>emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] p = line.split(" ", 2);
            String arg = p.length > 1 ? p[1].replace("{sms}", String.valueOf(AppHost.server.lastSmsCode())).replace("{server}", AppHost.server.baseUrl()) : "";
            switch (p[0]) {
                case "tap": host.tap(arg); break;
                case "press": host.press(arg); break;
                case "drag": {
                    String[] q = arg.split(" ");   // the view's text may hold spaces: DX and DY are the last two
                    int n = q.length;
                    host.drag(String.join(" ", java.util.Arrays.copyOf(q, n - 2)), Float.parseFloat(q[n - 2]), Float.parseFloat(q[n - 1]));
                    break;
                }
                case "type": {
                    String[] q = arg.split(" ", 2);
                    host.type(q[0], q.length > 1 ? q[1] : "");
                    break;
                }
                case "back": host.back(); break;
                case "enter": host.key(arg, android.view.KeyEvent.KEYCODE_ENTER); break;
                case "scroll": host.scroll(arg); break;
                case "wait": host.waitFor(Long.parseLong(arg)); break;
                case "sleep": Thread.sleep(Long.parseLong(arg)); host.settle(); break;
                case "link": {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arg));
                    intent.setComponent(new ComponentName(host.app(), "eagle.xiaoxing.expert.module.common.MainActivity"));
                    host.start(intent, -1);
                    break;
                }
                case "weblink": host.webLink(arg); break;
                case "push": host.pushClick(arg); break;
                case "picture": host.answerPicture(); break;
                case "media": {
                    String[] q = arg.split(" ");
                    host.media(q[0], new File(q[1]), q.length > 2 ? Long.parseLong(q[2]) : 0);
                    break;
                }
                case "shot": host.screenshot(shots, arg); continue;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            report(host, shots, p[0]);
        }
    }

    private int shown;

    private void report(AppHost host, File shots, String step) throws Exception {
        if (host.started.size() > shown) {
            System.out.println("-> " + String.join(" -> ", host.started.subList(shown, host.started.size())));
            shown = host.started.size();
        }
        System.out.print(host.describe());
        if (host.current() != null) {
            System.out.println("  png: " + host.screenshot(shots, host.current().getClass().getSimpleName()));
        }
    }
}
