package eagle.xiaoxing.expert.salonroom.main.data.salondetail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 沙龙详情，沙龙详情有相关的沙龙信息和沙龙成员信息
 *
 */
@Keep
public class SalonRoomInfo implements Serializable {

    // 沙龙ID
    @SerializedName("sid")
    public String salonId;

    // 沙龙标题
    public String title;

    // 主播
    public SalonRoomDetailDataUserRole host;

    // 沙龙时间
    public long start;

    // 其它嘉宾（可能没有）
    @SerializedName("guest")
    public List<SalonRoomDetailDataUserRole> guestList;

    // 这个沙龙的入场方式
    @SerializedName("attendmode")
    public List<SalonEntryType> entryType;

    // 沙龙状态
    public int state;

    // 沙龙热度
    public float hot;

    // 沙龙价格
    public float price;

    // 沙龙公告内容
    public String info;

    // 沙龙目前已进入人数
    public int number;

    // 沙龙中用户的信息
    @SerializedName("user")
    public SalonRoomDetailDataMyself myself;

    // 聊天URL地址，websocket地址
    public String chatUrl;

}
