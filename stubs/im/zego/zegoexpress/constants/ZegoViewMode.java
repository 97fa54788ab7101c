// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoViewMode).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL
}
