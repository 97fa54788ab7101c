/*
 * Login payload holding only a token string; being Serializable, it fits as the data of a client
 * message.
 */
package eagle.xiaoxing.expert.salonroom.main.data.websocket;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SalonRoomUserLoginData implements Serializable {
    public String token;
}
