package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.zenmedor.edr_s.greendao.helper.CourseLogDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;
import server.ApiServer;
import server.ClassroomApi;

public class CourseLogTest extends ClassroomTestBase {

    private static boolean stored(String text) {
        for (CourseLog l : CourseLogDaoHelper.queryAll()) {
            if (l.content.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void classLogsAreKeptAndUploadedEveryQuarterHour() throws Exception {
        openClassroom("302");
        // the uploads made on joining delete every stored log when they end (in the background): let them all end first
        waitFor(() -> stored("加入房间") || uploaded("加入房间"));
        int quiet = 0, size = -1;
        while (quiet < 5) {
            Thread.sleep(100);
            awaitRequests();
            int now = CourseLogDaoHelper.queryAll().size();
            quiet = now == size ? quiet + 1 : 0;
            size = now;
        }
        teacherSends(4, null);
        waitFor(() -> stored("\"type\":4"));
        assertEquals(1001, CourseLogDaoHelper.queryAll().get(0).user_id);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        waitFor(() -> CourseLogDaoHelper.queryAll().isEmpty());

        assertTrue(uploaded("\"type\":4"));
    }

    /** A log stored while a batch is on its way is not deleted with that batch. */
    @Test
    public void aLogStoredDuringAnUploadIsKept() throws Exception {
        AtomicBoolean first = new AtomicBoolean(true), sentLater = new AtomicBoolean();
        server.route("/api/attend_class/operateLog", req -> {
            if (req.param("data", "").contains("上传时写入")) sentLater.set(true);
            if (first.getAndSet(false)) CourseLogDaoHelper.insert(new CourseLog(1001, "0", "上传时写入", "0"));
            return ApiServer.ok("success", 0);
        });
        try {
            openClassroom("302");
            waitFor(() -> stored("加入房间") || !first.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            waitFor(() -> !first.get());
            for (int i = 0; i < 5; i++) {
                Thread.sleep(100);
                awaitRequests();
            }
            assertTrue(stored("上传时写入") || sentLater.get());
        } finally {
            ClassroomApi.register(server);
        }
    }

    private static boolean uploaded(String text) {
        for (JsonElement e : server.list("classroom_logs")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("content").getAsString().contains(text) && l.get("user_id").getAsInt() == 1001) return true;
        }
        return false;
    }
}
