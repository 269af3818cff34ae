/*
 * Keeps one MediaPlayer in the singleton. Each play call releases the previous player, builds a
 * new one, sets the source and prepares it asynchronously, and the prepared callback starts
 * playback. Completion, a player error and a failure while setting the source all go through
 * finished(), which releases the player and then calls onStop; stop() alone releases it without
 * notifying.
 */
package cn.zenmedor.edr_s.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;

/**
 * Plays one audio file or URL at a time; a new play stops the previous one. The event listener
 * is told when playback has ended (or failed).
 */
public class MediaUtil {
    private static final MediaUtil INSTANCE = new MediaUtil();
    private MediaPlayer player;
    private EventListener eventListener;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void play(String url) {
        try {
            // newPlayer() assigns the player field itself, so the next line's player is this same
            // fresh instance.
            newPlayer().setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.w("MediaUtil", "play " + url + ": " + e);
            finished();
        }
    }

    public void play(FileInputStream inputStream) {
        try {
            newPlayer().setDataSource(inputStream.getFD());
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.w("MediaUtil", "play stream: " + e);
            finished();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaPlayer newPlayer() {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> finished());
        player.setOnErrorListener((mp, what, extra) -> {
            finished();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, and onStop fires once.
            return true;
        });
        return player;
    }

    private void finished() {
        stop();
        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    public interface EventListener {
        void onStop();
    }
}
