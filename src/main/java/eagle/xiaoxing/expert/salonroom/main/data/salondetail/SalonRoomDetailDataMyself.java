package eagle.xiaoxing.expert.salonroom.main.data.salondetail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 沙龙房间详情中用户自己的数据
 *
 */
@Keep
public class SalonRoomDetailDataMyself extends SalonRoomDetailDataUserRole implements Serializable {

    // 当前用户的沙龙状态
    public int state;
    // 排麦状态
    @SerializedName("seatState")
    public int dialogueState;
    // 沙龙口令
    public String codeword;
    // 用户麦状态
    @SerializedName("microState")
    public int micState;
    // 禁麦状态
    @SerializedName("microBlock")
    public int blockState;
    // 摄像头状态
    public int cameraState;
    // 分享封面
    public String shareCover;
    // 分享URL
    public String shareUrl;

}
