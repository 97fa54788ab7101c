// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoUpdateType).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
