/*
 * Holds one room gift as public serializable fields; the nested constants name two gift types:
 * picture is 0 and SVG animation is 1.
 */
package eagle.xiaoxing.expert.salonroom.giftlist.data;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class RoomGiftData implements Serializable {

    @Keep
    public interface RoomGiftType {
        int PICTURE = 0;
        int SVG_ANIMATION = 1;
    }

    // 礼物名称
    public String name;
    // 该礼物的热度
    public float modian;
    // 类型
    public int kind;
    // 跳转链接
    public String url;
    // 图片链接
    public String thumbnail;
    public int pk;

}
