/*
 * One live-room gift. kind is compared against the two static constants to tell a static picture
 * from an SVGA animation.
 */
package eagle.xiaoxing.expert.live.model;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class Gift implements Serializable {
    public String name, thumbnail;
    public float modian;
    public int pk;
    public String url;
    public int kind;
    public static int GIFT_KIND_PICTURE = 0, GIFT_KIND_SVGA_ANIMATION = 1;
}
