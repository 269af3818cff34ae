// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, not served): called members only.
package im.zego.zegoexpress;

/** Plays nothing: no media is loaded into it by the app (the classroom's bell only stops it and sets a volume). */
public class ZegoMediaPlayer {
    public void stop() {
    }

    public void setVolume(int volume) {
    }
}
