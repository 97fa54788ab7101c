/*
 * Serializable holder that carries one token string.
 */
package eagle.xiaoxing.expert.live.websocketbean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class TokenData implements Serializable {
    public String token;
}
