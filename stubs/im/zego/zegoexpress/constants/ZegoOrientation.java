// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress.constants;

public enum ZegoOrientation {
    ORIENTATION_0, ORIENTATION_90, ORIENTATION_180, ORIENTATION_270;

    public int value() {
        return ordinal();
    }
}
