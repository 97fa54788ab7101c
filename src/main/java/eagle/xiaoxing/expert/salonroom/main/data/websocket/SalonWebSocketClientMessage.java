/*
 * Outgoing envelope with the same code and time fields, but with a typed payload T that must
 * itself be Serializable.
 */
package eagle.xiaoxing.expert.salonroom.main.data.websocket;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SalonWebSocketClientMessage<T extends Serializable> implements Serializable {
    public T data;
    public int code;
    public long time;
}
