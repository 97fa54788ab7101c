package eagle.xiaoxing.expert.salonroom.main.data;

import android.support.annotation.Keep;

/**
 * 沙龙详情WebSocket服务器信息、客户端信息和服务器信息传递中的一些常量
 *
 */
@Keep
public interface ISalonRoomWebSocketConstant {

    /**
     * WebSocket客户端关闭状态码
     */
    @Keep
    interface ISalonRoomClosedCode {
        // 客户端主动关闭
        int CLIENT_CLOSE_CONNECTION = 3000;
        // 客户端（服务器）关闭，并请求重连
        int CLOSED_BY_CLIENT_RECONNECTION = 0x10000002;
        // 登陆失败
        int LOGIN_FAILURE = 4000;
        // 被挤掉线
        int LOGIN_FROM_OTHER_DEVICE = 4001;
        // 沙龙已结束
        int SALON_END = 4002;
    }

    /**
     * 服务器消息信息
     */
    @Keep
    interface IServerMessageCode {
        // 服务器等待客户端传入信息 token
        int WAITING_USER_TOKEN = 1000;
        // 有新用户进入房间了
        int NEW_USER_JOIN = 1001;
        // 有用户退出了房间
        int USER_LEAVE = 1002;
        // 用户举手，申请发言
        int USER_HAND_RAISED = 1100;
        // MicrophoneState
        int MICROPHONE_STATE_CHANGED = 1200;
        // CameraState
        int CAMERA_STATE_CHANGED = 1202;
        // 禁麦
        int BLOCK_STATE_CHANGED = 1201;
        // 排麦状态
        int DIALOGUE_STATE_CHANGED = 1203;
        // 上麦列表
        int STAGE_USER_LIST = 1210;
        // 赠送礼物
        int USER_SEND_GIFT = 1301;
    }

    /**
     * 客户端发出讯息码
     */
    @Keep
    interface IClientMessageCode {
        // 用户登陆，传递token值
        int USER_LOGIN = 2000;
    }
}
