/*
 * Carries the four display strings that NormalGiftAnimationQueue binds into the gift banner.
 */
package eagle.xiaoxing.expert.live.model;

import android.support.annotation.Keep;

@Keep
public class NormalGiftAnimationData {
    public String avatar;
    public String nick;
    public String giftName;
    public String giftUrl;
}
