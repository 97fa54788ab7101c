/*
 * Describes one menu button of the salon room: the action it stands for, its icon resource, and an
 * optional red badge with text.
 */
package eagle.xiaoxing.expert.salonroom.main.data;

import android.support.annotation.Keep;

/**
 * 沙龙菜单栏条目的数据
 *
 */
@Keep
public class SalonRoomMenuItemData {

    /**
     * 沙龙菜单栏类型
     */
    @Keep
    public enum IType {
        /**
         * Constants take their ordinals in this order, so inserting one shifts the ordinals of all
         * later ones.
         */
        EXIT, // 退出
        END, // 结束
        GIFT, // 礼物
        CAMERA, // 摄像头
        MIC, // 麦
        HAND_RAISED_USER_QUEUE, // 举手用户队列
        RAISE_HAND, // 举手
        APPLYING, // 申请中
    }

    // 类型
    public IType type;
    // 图标ID
    public int iconDrawableId;
    // 是否显示红点
    public boolean redPointVisible;
    // 红点显示内容
    public String redPointValue;

    /**
     * Short form for items without a badge: the badge is hidden and its text is empty rather than
     * null.
     */
    public SalonRoomMenuItemData(IType type, int iconDrawableId) {
        this.type = type;
        this.iconDrawableId = iconDrawableId;
        this.redPointVisible = false;
        this.redPointValue = "";
    }

    /**
     * Takes the badge state and text exactly as the caller gives them.
     */
    public SalonRoomMenuItemData(IType type, int iconDrawableId, boolean redPointVisible, String redPointValue) {
        this.type = type;
        this.iconDrawableId = iconDrawableId;
        this.redPointVisible = redPointVisible;
        this.redPointValue = redPointValue;
    }
}
