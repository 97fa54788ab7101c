// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoPlayerState).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING
}
