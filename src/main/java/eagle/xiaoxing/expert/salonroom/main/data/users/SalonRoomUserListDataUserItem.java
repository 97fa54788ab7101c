/*
 * Bare user entry with only uid, name and avatar, without the role and state codes SalonRoomUser
 * carries.
 */
package eagle.xiaoxing.expert.salonroom.main.data.users;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SalonRoomUserListDataUserItem implements Serializable {
    public String uid;
    public String name;
    public String avatar;
}
