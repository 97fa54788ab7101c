/*
 * Incoming socket envelope where code selects the message type, and data stays a raw JsonObject
 * whose shape is decided per code.
 */
package eagle.xiaoxing.expert.salonroom.main.data.websocket;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;

import java.io.Serializable;

@Keep
public class SalonRoomWebSocketMessage implements Serializable {
    public int code; //web socket 消息编号
    public long time;
    public JsonObject data;
}
