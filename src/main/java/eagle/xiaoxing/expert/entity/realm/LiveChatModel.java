/*
 * Realm-persisted record of one live-room chat message, holding its room, chat type, timestamp,
 * sender id, avatar and name, plus a prepared payload.
 */
package eagle.xiaoxing.expert.entity.realm;

import io.realm.RealmObject;

public class LiveChatModel extends RealmObject {
    public int pk;
    public int chatType;
    public String roomId;
    public long timestamp;
    public String userId;
    public String userAvatar;
    public String userName;
    public String data;             //已拼接好的数据
    public static void clearData(){
    }
}
