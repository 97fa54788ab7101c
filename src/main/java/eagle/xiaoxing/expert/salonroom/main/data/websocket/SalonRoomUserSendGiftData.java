/*
 * Gift event data: who sent it (uid, name, avatar and role code 1 audience, 2 guest, 3 host) and
 * the gift's id, name, kind, images and hot value. Only userType is renamed, from kind; giftKind
 * is a separate key.
 */
package eagle.xiaoxing.expert.salonroom.main.data.websocket;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SalonRoomUserSendGiftData implements Serializable {

    public String uid;
    public String name;
    public String giftUrl;
    public String giftCover;
    public String avatar;
    /** 1:普通观众, 2:嘉宾, 3:主持   */
    @SerializedName("kind")
    public int userType;
    public int giftKind;
    public float hot;
    public String giftName;
    public int giftId;

}
