/*
 * Logging gated on the app's debuggable flag; log and logError both write at error level under the
 * "LogUtil" tag.
 */
package eagle.xiaoxing.expert.util;

import android.util.Log;

public class LogUtil {

    public static boolean isDebugMode() {
        return SystemUtils.isDebuggable();
    }

    public static void logError(String msg) {
        if (isDebugMode()) {
            Log.e("LogUtil", msg);
        }
    }

    public static void log(String msg) {
        logError(msg);
    }
}
