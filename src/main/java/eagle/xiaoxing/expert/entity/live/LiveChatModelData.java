/*
 * Serializable chat record with public fields for pk, room id, sender name, id and avatar, a data
 * string, rank, chat type, a long timestamp and a boolean shalong, marked @Keep.
 */
package eagle.xiaoxing.expert.entity.live;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveChatModelData implements Serializable {

    public int pk;
    public String roomId;
    public String data;
    public String userName;
    public String userId;
    public String userAvatar;
    public int rank;
    public int chatType;
    public long timestamp;
    public boolean shalong;
}
