/*
 * Serializable holder that carries a single long pk value.
 */
package eagle.xiaoxing.expert.live.websocketbean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ForbiddenTalkData implements Serializable {
    //禁言
    public long pk;
}
