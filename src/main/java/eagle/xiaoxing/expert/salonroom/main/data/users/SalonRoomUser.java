/*
 * Holds one salon room participant as Gson maps it from JSON, with the short JSON keys renamed to
 * readable fields. Role and 0/1 flags stay raw ints; isHost and isGuest read the role, and
 * updateAllState merges the flags from a newer copy.
 */
package eagle.xiaoxing.expert.salonroom.main.data.users;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SalonRoomUser implements Serializable {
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

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key with exactly this name;
     * updateAllState leaves it untouched.
     */
    public String pushToZegoRoomStreamId;

    public boolean isHost() {
        return userType == 3;
    }
    public boolean isGuest() {
        return userType == 2;
    }

    /**
     * Copies only the five state codes from other and keeps this object's uid, name, avatar, role
     * and stream id; a null other is ignored, so callers need no check.
     */
    public void updateAllState(SalonRoomUser other) {
        if (other == null) return;
        dialogueState = other.dialogueState;
        micState = other.micState;
        cameraState = other.cameraState;
        blockState = other.blockState;
        onlineState = other.onlineState;
    }
}
