/*
 * Tests video pushed by the teacher: a type 9 broadcast carries the push payload, the student
 * reports its play state in type 10 broadcasts, and a type 11 query is answered with one more type
 * 10 report. video() puts a playable WAV file into the fake server's oss_objects and returns a URL
 * ending in its path; push builds the payload; last reads the data of the newest report. The tests
 * also follow how the engine mutes room audio and the microphone while the player box is open, the
 * play_logs record written at the end, and that reports stop once the video ends or is paused.
 */
package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import im.zego.zegoexpress.ZegoExpressEngine;

public class PushedVideoTest extends ClassroomTestBase {

    /** A minute of silence (WAV, 8 kHz, 8 bit), served at the URL the teacher pushes. */
    private static String video() {
        // 8000 samples a second for 60 seconds gives 480000 one-byte samples.
        int n = 8000 * 60;
        // A 44-byte header followed by the samples; WAV fields are little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size 36+n is the file length minus the 8 bytes of id and size; the fmt chunk is 16
        // bytes of PCM format 1, one channel, 8000 Hz, byte rate 8000 (8000 x 1 x 1), block align
        // 1 and 8 bits, then the data chunk of n bytes.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        // In 8-bit unsigned PCM, 0x80 is the midpoint, i.e. silence.
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        // Stored as Base64 under the path that the returned URL ends with.
        server.obj("oss_objects").addProperty("/video/47.wav", Base64.getEncoder().encodeToString(b.array()));
        return "http://pic.works-media.example/video/47.wav";
    }

    /**
     * From teacher 3 to student 1001; playState varies by call, and the tests use 0 to push, 2 to
     * pause, 1 to resume and 4 to end.
     */
    private static Map<String, Object> push(String url, int playState) {
        Map<String, Object> m = new HashMap<>();
        m.put("sendUserId", 3);
        m.put("sendToUserId", 1001);
        m.put("videoUrl", url);
        m.put("videoName", "小鸭子");
        m.put("playState", playState);
        return m;
    }

    private static JsonObject last(List<JsonObject> messages) {
        // Throws if no message has been sent yet.
        return messages.get(messages.size() - 1).getAsJsonObject("data");
    }

    @Test
    public void playsTheVideoToTheEndAndReportsIt() throws Exception {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();

        teacherSends(9, push(video(), 0));
        // The first report says playing (1) and swaps the ids: from student 1001 to teacher 3.
        JsonObject started = sent(10).get(0).getAsJsonObject("data");
        assertEquals(1, started.get("playState").getAsInt());
        assertEquals(3, started.get("sendToUserId").getAsInt());
        assertEquals(1001, started.get("sendUserId").getAsInt());
        // the teacher's query for this student's video is answered
        int answered = sent(10).size();
        teacherSends(11, push(null, 0));
        // The query adds exactly one report.
        assertEquals(answered + 1, sent(10).size());

        // Each poll advances the main looper by 50 ms so playback moves on; the wait ends when the
        // player box is hidden at the end of the video.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return a.findViewById(R.id.playerBox).getVisibility() == View.GONE;
        });
        awaitRequests();
        // The final report is state 4, and room audio and the microphone are unmuted again.
        assertEquals(4, last(sent(10)).get("playState").getAsInt());
        assertFalse(engine.isAllPlayStreamAudioMuted());
        assertFalse(engine.isMicrophoneMuted());
        boolean ended = false;
        // A play_logs row for student 1001 and slot 302 must have end_status 1.
        for (JsonElement e : server.list("play_logs")) {
            JsonObject l = e.getAsJsonObject();
            ended |= l.get("user_id").getAsInt() == 1001 && "302".equals(l.get("t_time_interval_id").getAsString())
                    && l.get("end_status").getAsInt() == 1;
        }
        assertTrue(ended);
        int reports = sent(10).size();
        // Three seconds with no new report show the per-second reporting stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(reports, sent(10).size());

        // entering again does not load the finished video
        ClassroomActivity again = openClassroom("302").get();
        // Reopening the classroom loads no media item for the finished video.
        assertEquals(0, ((StyledPlayerView) again.findViewById(R.id.player_view)).getPlayer().getMediaItemCount());
    }

    /** A video still loading (not on the server yet): the box stays open until the teacher acts. */
    @Test
    public void reportsEverySecondUntilTheTeacherPausesOrCancels() {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        // Not registered by video(), so the fake server has nothing at this URL.
        String url = "http://pic.works-media.example/video/not-yet.wav";

        teacherSends(9, push(url, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.playerBox).getVisibility());
        // While the box is open, room audio and the microphone are muted.
        assertTrue(engine.isAllPlayStreamAudioMuted());
        assertTrue(engine.isMicrophoneMuted());
        int reports = sent(10).size();
        // Two seconds give two more reports, one per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(reports + 2, sent(10).size());

        // A pause (2) is echoed in the last report, and reporting then stops.
        teacherSends(9, push(url, 2));
        assertEquals(2, last(sent(10)).get("playState").getAsInt());
        reports = sent(10).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(reports, sent(10).size());

        // Resuming and then ending closes the box, unmutes the microphone and leaves 4 as the last
        // report, with no reports after it.
        teacherSends(9, push(url, 1));
        teacherSends(9, push(url, 4));
        assertEquals(4, last(sent(10)).get("playState").getAsInt());
        assertEquals(View.GONE, a.findViewById(R.id.playerBox).getVisibility());
        assertFalse(engine.isMicrophoneMuted());
        reports = sent(10).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(reports, sent(10).size());
    }
}
