/*
 * Serializable live-room message envelope: an integer code, a string data field, the sending User
 * and a timestamp.
 */
package eagle.xiaoxing.expert.live.websocketbean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveRoomMessage implements Serializable {
    public int code;
    public String data;
    public User user;
    public long timestamp;

}
