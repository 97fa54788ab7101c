/*
 * Holds one ranked user's position, avatar address, nickname and hot value as public serializable
 * fields.
 */
package eagle.xiaoxing.expert.salonroom.giftranklist.data;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SalonRoomGiftRankListUser implements Serializable {

    // 排名
    public int rank;
    // 用户头像
    public String avatar;
    // 用户昵称
    public String name;
    // 热度
    public float hot;
}
