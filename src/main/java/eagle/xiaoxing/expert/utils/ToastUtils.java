package eagle.xiaoxing.expert.utils;

import eagle.xiaoxing.expert.util.DialogUtils;

/**
 * The salon room's name for DialogUtils.showToast.
 */
public class ToastUtils {

    public static void show(String message) {
        DialogUtils.showToast(message);
    }
}
