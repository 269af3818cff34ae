// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode { ONLY_PREVIEW_MIRROR, BOTH_MIRROR, NO_MIRROR, ONLY_PUBLISH_MIRROR }
