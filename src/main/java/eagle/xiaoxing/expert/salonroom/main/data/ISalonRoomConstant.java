/*
 * Groups integer codes for a salon room: salon state, the user's role, the mic, camera, online and
 * mic-block flags, the queue state for going on mic, and the permission level. Each nested
 * interface is its own set, so one number can mean different things in different sets; in both the
 * role and permission sets, 2 is guest and 3 is host.
 */
package eagle.xiaoxing.expert.salonroom.main.data;

import android.support.annotation.Keep;

/**
 * 沙龙界面用到的常量
 *
 */
@Keep
public interface ISalonRoomConstant {
    /**
     * 沙龙状态
     */
    @Keep
    interface ISalonState {
        // 沙龙未开始
        int NOT_START = 0;
        // 沙龙进行中
        int ONGOING = 1;
        // 沙龙已结束
        int END = 2;
    }

    /**
     * 用户在沙龙中的身份
     */
    @Keep
    interface ISalonRoomUserType {
        // 游客（观众）
        int AUDIENCE = 1;
        // 沙龙嘉宾
        int GUEST = 2;
        // 房主（主播）
        int HOST = 3;
        // 旁听者
        int AUDITOR = 4;
    }

    /**
     * Like the camera, online and block sets below, this set uses 0 for off and 1 for on.
     */
    @Keep
    interface IMicState {
        // 关闭
        int OFF = 0;
        // 打开
        int ON = 1;
    }

    @Keep
    interface ICameraState {
        // 关闭
        int OFF = 0;
        // 打开
        int ON = 1;
    }

    @Keep
    interface IOnlineState {
        // 离线
        int OFF = 0;
        // 在线
        int ON = 1;
    }

    @Keep
    interface IBlockState {
        // 解除禁麦
        int OFF = 0;
        // 禁麦
        int ON = 1;
    }

    /**
     * 用户在上麦状态下的排麦状态
     */
    @Keep
    interface IDialogueState {
        // 普通状态
        int NORMAL = 0;
        // 审批申请中
        int APPLYING = 1;
        // 上麦中
        int ON_DIALOGUE = 2;
    }

    /**
     * 用户权限状态
     */
    @Keep
    interface ISalonDetailUserPermissionState {
        // 无权限
        int NO_PERMISSION = 0;
        // 已授权
        int PERMISSION_GRANTED = 1;
        // 嘉宾
        int GUEST = 2;
        // 房主（主播）
        int HOST = 3;
        // 沙龙特邀会员
        int SPECIAL_MEMBER = 10;
    }
}
