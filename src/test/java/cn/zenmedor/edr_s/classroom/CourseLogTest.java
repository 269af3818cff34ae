/*
 * Checks the classroom's course log: logs written in class go into the local database, a
 * fifteen-minute advance of the main looper uploads them to the fake server's classroom_logs and
 * empties the store, and a log stored while an upload is running is not deleted with that batch.
 * The first test must let the uploads made on joining finish before counting logs, or their
 * deletion would remove the log it checks.
 */
package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import cn.zenmedor.edr_s.greendao.helper.CourseLogDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;

public class CourseLogTest extends ClassroomTestBase {

    @Test
    public void classLogsAreKeptAndUploadedEveryQuarterHour() throws Exception {
        openClassroom("302");
        // the uploads made on joining delete every stored log when they end (in the background): let them all end first
        waitFor(() -> courseLogStored("加入房间") || uploaded("加入房间"));
        // Waits until the stored count stays the same over five straight 100 ms polls; size starts
        // at -1 so the first reading never counts, e.g. counts 3,3,3,3,3,3 reach quiet 5 on the
        // sixth reading.
        int quiet = 0, size = -1;
        while (quiet < 5) {
            Thread.sleep(100);
            awaitRequests();
            int now = CourseLogDaoHelper.queryAll().size();
            quiet = now == size ? quiet + 1 : 0;
            size = now;
        }
        // Log contents hold the message JSON, which is why the stored log is found by the text
        // "type":4.
        teacherSends(4, null);
        waitFor(() -> courseLogStored("\"type\":4"));
        assertEquals(1001, CourseLogDaoHelper.queryAll().get(0).user_id);

        // Fifteen minutes of virtual time starts the periodic upload; an empty store means the
        // batch was sent and deleted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        waitFor(() -> CourseLogDaoHelper.queryAll().isEmpty());

        assertTrue(uploaded("\"type\":4"));
    }

    /** A log stored while a batch is on its way is not deleted with that batch. */
    @Test
    public void aLogStoredDuringAnUploadIsKept() throws Exception {
        try (UploadStoringALog upload = new UploadStoringALog(new CourseLog(1001, "0", "上传时写入", "0"))) {
            openClassroom("302");
            // Either the join log is stored or the first upload has already finished.
            waitFor(() -> courseLogStored("加入房间") || !upload.first.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            waitFor(() -> !upload.first.get());
            for (int i = 0; i < 5; i++) {
                Thread.sleep(100);
                awaitRequests();
            }
            // The log counts as kept if it is still stored or went out in a later upload.
            assertTrue(courseLogStored("上传时写入") || upload.sentLater.get());
        }
    }

    /**
     * Matches by substring of the content and by user id 1001.
     */
    private static boolean uploaded(String text) {
        for (JsonElement e : server.list("classroom_logs")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("content").getAsString().contains(text) && l.get("user_id").getAsInt() == 1001) return true;
        }
        return false;
    }
}
