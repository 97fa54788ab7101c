// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoRoomStateChangedReason).
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, LOGOUT
}
