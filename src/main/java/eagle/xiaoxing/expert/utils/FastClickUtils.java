package eagle.xiaoxing.expert.utils;

import eagle.xiaoxing.expert.util.ClickThrottle;

/**
 * The salon room's name for ClickThrottle: true for a click within 1000 ms of the last one let
 * through.
 */
public class FastClickUtils {

    public static boolean isFastClick() {
        return ClickThrottle.isThrottled();
    }
}
