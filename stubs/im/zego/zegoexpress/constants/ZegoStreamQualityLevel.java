// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoStreamQualityLevel).
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT, GOOD, MEDIUM, BAD, DIE, UNKNOWN
}
