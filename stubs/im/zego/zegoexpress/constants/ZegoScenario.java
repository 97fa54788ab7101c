// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoScenario).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL
}
