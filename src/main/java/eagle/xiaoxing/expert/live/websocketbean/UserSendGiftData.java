/*
 * Serializable holder that carries a single int pk value.
 */
package eagle.xiaoxing.expert.live.websocketbean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserSendGiftData implements  Serializable {
    //送礼
    public int pk;
}
