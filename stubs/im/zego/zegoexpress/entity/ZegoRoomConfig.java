// Stand-in for ZEGO Express (im.zego.zegoexpress.entity.ZegoRoomConfig).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {

    public boolean isUserStatusNotify;
}
