package eagle.xiaoxing.expert.util;

import eagle.xiaoxing.expert.application.MzApplication;

/**
 * dp to px with the application's display metrics (SystemUtils.dpToPx without a Context).
 */
public class DensityUtil {

    public static int dpToPx(float dp) {
        return SystemUtils.dpToPx(MzApplication.getAppContext(), dp);
    }
}
