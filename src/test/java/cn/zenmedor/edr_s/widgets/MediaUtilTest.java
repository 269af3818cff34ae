/*
 * Checks under Robolectric that MediaUtil's event listener fires once when a registered one-second
 * clip finishes, and once more when a path that can't be played is given. ShadowMediaPlayer
 * supplies the clip's length, and idling the shadow main looper moves the fake clock forward.
 */
package cn.zenmedor.edr_s.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import cn.zenmedor.edr_s.utils.MediaUtil;

/** Voice messages stop their animation when MediaUtil reports the end of playback. */
@RunWith(RobolectricTestRunner.class)
public class MediaUtilTest {

    @Test
    public void endOfPlaybackAndFailureAreReported() {
        String url = "http://127.0.0.1/voice.m4a";
        // MediaInfo(1000, 0) gives the clip a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A one-element array lets the lambda raise a count that it could not reassign as a plain
        // local.
        int[] ended = {0};
        MediaUtil.getInstance().setEventListener(() -> ended[0]++);

        MediaUtil.getInstance().play(url);
        // At 500 ms into the 1000 ms clip nothing has ended yet; the next 1000 ms takes the clock
        // to 1500 ms, past the end, so the count becomes 1.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, ended[0]);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, ended[0]);

        // a file that can't be played ends at once
        MediaUtil.getInstance().play("/no/such/file.m4a");
        // No media info is registered for this path, so the shadow player can't play it.
        ShadowLooper.idleMainLooper();
        assertEquals(2, ended[0]);
    }
}
