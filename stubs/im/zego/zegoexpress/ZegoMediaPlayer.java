// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress;

/** No media is played: the player keeps its volume and whether it was stopped. */
public class ZegoMediaPlayer {
    int volume = 60;
    boolean stopped = true;

    public void stop() {
        stopped = true;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
