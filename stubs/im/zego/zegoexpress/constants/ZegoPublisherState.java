// Stand-in for ZEGO Express (im.zego.zegoexpress.constants.ZegoPublisherState).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
