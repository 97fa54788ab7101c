package eagle.xiaoxing.expert.salonroom.main.data.handraisedusers;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 举过手的用户列表
 *
 */
@Keep
public class HandRaisedUserListData implements Serializable {

    // 举过手用户
    public List<HandRaisedUserData> list;
    // 总人数
    public int total;
}
