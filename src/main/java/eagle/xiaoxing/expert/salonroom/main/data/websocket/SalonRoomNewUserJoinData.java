/*
 * Payload for a user joining the room, where total is the audience count. It carries the joining
 * user twice: as a nested SalonRoomUser and as flat top-level fields that use the same keys and
 * codes.
 */
package eagle.xiaoxing.expert.salonroom.main.data.websocket;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;

import java.io.Serializable;

@Keep
public class SalonRoomNewUserJoinData implements Serializable {
    /**
     * 观众总数
     */
    public int total;

    /**
     * Parsed separately from the flat fields below; Gson copies nothing between them, so either
     * side may be null or zero, depending on the message.
     */
    public SalonRoomUser user;

    /**
     * 1:普通观众, 2:嘉宾, 3:主持
     */
    @SerializedName("kind")
    public int userType;
    public String uid;
    public String name;
    /**
     * 是否在线. 1:是，0：否
     */
    @SerializedName("online")
    public int onlineState;
    public String avatar;

    /** 是否上麦?. 1:是，0：否*/
    @SerializedName("seat")
    public int dialogueState;
    /** 开关麦. 1:开，0：关*/
    @SerializedName("micro")
    public int micState;
    /** 开关摄像头. 1:开，0：关*/
    @SerializedName("camera")
    public int cameraState;
    /** 是否屏蔽. 1:是，0：否*/
    @SerializedName("block")
    public int blockState;
}
