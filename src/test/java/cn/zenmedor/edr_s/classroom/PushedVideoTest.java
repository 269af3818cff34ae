package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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
        int n = 8000 * 60;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        server.obj("oss_objects").addProperty("/video/47.wav", Base64.getEncoder().encodeToString(b.array()));
        return "http://pic.works-media.example/video/47.wav";
    }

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
        return messages.get(messages.size() - 1).getAsJsonObject("data");
    }

    @Test
    public void playsTheVideoReportsProgressAndTheEnd() throws Exception {
        ClassroomActivity a = openClassroom("302").get();
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();

        teacherSends(9, push(video(), 0));
        System.out.println("DBG " + ZegoExpressEngine.getSentBroadcastMessages(ROOM) + " logs=" + server.list("play_logs"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.playerBox).getVisibility());
        assertTrue(engine.isAllPlayStreamAudioMuted());
        assertTrue(engine.isMicrophoneMuted());
        JsonObject report = last(sent(10));
        assertEquals(1, report.get("playState").getAsInt());
        assertEquals(3, report.get("sendToUserId").getAsInt());
        assertEquals(1001, report.get("sendUserId").getAsInt());

        int playing = sent(10).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sent(10).size() > playing);

        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return a.findViewById(R.id.playerBox).getVisibility() == View.GONE;
        });
        awaitRequests();
        assertEquals(4, last(sent(10)).get("playState").getAsInt());
        int reports = sent(10).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(reports, sent(10).size());
        assertFalse(engine.isAllPlayStreamAudioMuted());
        boolean ended = false;
        for (JsonElement e : server.list("play_logs")) {
            JsonObject l = e.getAsJsonObject();
            ended |= l.get("user_id").getAsInt() == 1001 && "302".equals(l.get("t_time_interval_id").getAsString())
                    && l.get("end_status").getAsInt() == 1;
        }
        assertTrue(ended);
    }

    @Test
    public void theTeacherPausesAndCancels() {
        ClassroomActivity a = openClassroom("302").get();
        String url = video();
        teacherSends(9, push(url, 0));

        teacherSends(9, push(url, 2));
        assertEquals(2, last(sent(10)).get("playState").getAsInt());
        int reports = sent(10).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(reports, sent(10).size());

        teacherSends(9, push(url, 4));
        assertEquals(4, last(sent(10)).get("playState").getAsInt());
        assertEquals(View.GONE, a.findViewById(R.id.playerBox).getVisibility());
        assertFalse(ZegoExpressEngine.getEngine().isMicrophoneMuted());
        reports = sent(10).size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(reports, sent(10).size());
    }
}
