/*
 * Serializable holder for one chat message: an integer type and its text.
 */
package eagle.xiaoxing.expert.live.websocketbean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChatMessageData implements  Serializable{

    public int type;
    public String message;

}
