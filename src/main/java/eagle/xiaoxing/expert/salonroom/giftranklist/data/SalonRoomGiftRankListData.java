/*
 * Carries a gift ranking: the entry count, the total hot value, the current user's own entry and
 * the ranked users, each a SalonRoomGiftRankListUser.
 */
package eagle.xiaoxing.expert.salonroom.giftranklist.data;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SalonRoomGiftRankListData implements Serializable {

    // 排行榜人数
    public int total;
    // 热度总和
    public float hot;
    // 自己的信息
    public SalonRoomGiftRankListUser myself;
    // 排行榜用户列表
    public List<SalonRoomGiftRankListUser> users;
}
