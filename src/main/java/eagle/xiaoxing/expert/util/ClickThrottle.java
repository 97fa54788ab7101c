/*
 * One global one-second throttle shared by all callers: isThrottled returns false, and restarts
 * the window, only when more than 1000 ms have passed since the last accepted call.
 */
package eagle.xiaoxing.expert.util;

public class ClickThrottle {

    private static long lastTime = 0;

    public static boolean isThrottled() {
        long current = System.currentTimeMillis();
        if (current - lastTime > 1000) {
            lastTime = current;
            return false;
        }
        return true;
    }
}
