/*
 * Wraps a user list with a separate total; nothing here ties total to list.size().
 */
package eagle.xiaoxing.expert.salonroom.main.data.users;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SalonRoomUserListData implements Serializable {
    public int total;
    public List<SalonRoomUserListDataUserItem> list;
}
