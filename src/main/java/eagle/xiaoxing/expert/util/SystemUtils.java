/*
 * Reads device and app facts through the application context: the debuggable flag, version name,
 * device model, OS release and screen size, and derives a user-agent string and dp-to-pixel sizes
 * from them. isVersionSupported compares this app's version name with a release version, and
 * getUserAgent joins version, model and OS into one header-style string.
 */
package eagle.xiaoxing.expert.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import eagle.xiaoxing.expert.application.MzApplication;

public class SystemUtils {

    public static boolean isDebuggable() {
        Context context = MzApplication.getAppContext() ;
        // FLAG_DEBUGGABLE is a single bit in the flags mask, so any nonzero AND result means the
        // build is debuggable.
        return context.getApplicationInfo() != null
                && 0 != ( context.getApplicationInfo().flags
                &  ApplicationInfo. FLAG_DEBUGGABLE);
    }


    public static String getVersionName() {
        // Stays the empty string when the package lookup fails.
        String localVersion = "";
        try {
            Context ctx = MzApplication.getAppContext();
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Returns whether the app version is at least releaseVersion, comparing major, then minor,
     * then patch as numbers, so 1.10.0 passes against 1.9.5 where a string compare would not. For
     * app 2.3.1 against release 2.4.0 the majors tie and 3 < 4, so false. A version that does not
     * split into exactly three dot-separated parts skips the check and yields true.
     */
    public static boolean isVersionSupported(String releaseVersion) {
        String[] releaseParts = releaseVersion.split("\\.");
        String[] appParts = getVersionName().split("\\.");

        if (releaseParts.length == 3 && appParts.length == 3) {
            int appMajor = Integer.valueOf(appParts[0]);
            int appMinor = Integer.valueOf(appParts[1]);
            int appPatch = Integer.valueOf(appParts[2]);

            int releaseMajor = Integer.valueOf(releaseParts[0]);
            int releaseMinor = Integer.valueOf(releaseParts[1]);
            int releasePatch = Integer.valueOf(releaseParts[2]);

            if (appMajor < releaseMajor) {
                return false;
            } else if (appMajor == releaseMajor) {
                if (appMinor < releaseMinor) {
                    return false;
                } else if (appMinor == releaseMinor) {
                    if (appPatch < releasePatch) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static String getDeviceModel() {
        return android.os.Build.BRAND + " " + android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getScreenWidth() {
        Resources resources = MzApplication.getAppContext()
                .getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        Resources resources = MzApplication.getAppContext()
                .getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public static String getUserAgent() {
        String agent = String.format("Umbrella/%s (%s; Android %s)",
                getVersionName(), getDeviceModel(), getOsVersion());
        return agent;
    }

    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
