package eagle.xiaoxing.expert.salonroom.main.data.salondetail;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 含有用户名和身份的沙龙数据
 *
 */
@Keep
public class SalonRoomDetailDataUserRole implements Serializable {

    // 用户ID
    public String uid;
    // 沙龙的身份
    public int author;
    // 用户名
    public String name;
    // 用户头像
    public String avatar;

}
