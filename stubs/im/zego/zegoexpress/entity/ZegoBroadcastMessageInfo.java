// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
    public String message;
}
