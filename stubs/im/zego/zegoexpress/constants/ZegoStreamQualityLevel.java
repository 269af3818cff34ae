// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    UNKNOWN;

    public int value() {
        return ordinal();
    }
}
