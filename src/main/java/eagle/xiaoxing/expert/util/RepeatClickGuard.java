/*
 * Detects repeated clicks on the same control through a lazily created singleton that remembers
 * the last flag and time. allowClick returns false when the same flag comes again within 1000 ms
 * of the previous call, with null matching null; a different flag always passes.
 */
package eagle.xiaoxing.expert.util;

import java.util.Calendar;

public class RepeatClickGuard {

    private String lastFlag;

    private long lastTime;

    private static RepeatClickGuard instance = null;

    RepeatClickGuard() {
        lastFlag = "";
        lastTime = 0;
    }

    public static RepeatClickGuard getInstance() {
        if (instance == null) {
            instance = new RepeatClickGuard();
        }
        return instance;
    }

    public String getLastFlag() {
        return lastFlag;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastFlag(String flag) {
        lastFlag = flag;
    }

    public void setLastTime(long timestamp) {
        lastTime = timestamp;
    }

    public static boolean allowClick(String flag) {
        long t = Calendar.getInstance().getTimeInMillis();
        RepeatClickGuard util = RepeatClickGuard.getInstance();
        boolean sameFlag = flag == null ? util.getLastFlag() == null : flag.equals(util.getLastFlag());
        boolean result = !(sameFlag && (t - util.getLastTime()) < 1000);
        // Flag and time are stored on every call, refused ones included, so steady tapping less
        // than a second apart keeps being refused.
        util.setLastFlag(flag);
        util.setLastTime(t);
        return result;
    }
}
