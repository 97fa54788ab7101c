/*
 * Parses the JSON key list into SalonRoomUser entries, each with its role, seat, mic, camera and
 * block codes.
 */
package eagle.xiaoxing.expert.salonroom.main.data.websocket;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import eagle.xiaoxing.expert.salonroom.main.data.users.SalonRoomUser;

import java.io.Serializable;
import java.util.List;

@Keep
public class SalonRoomStageUserListData implements Serializable {

    @SerializedName("list")
    public List<SalonRoomUser> stageUserList;
}
