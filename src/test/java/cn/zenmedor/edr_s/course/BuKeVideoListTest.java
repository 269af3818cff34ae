/*
 * Follows a make-up video from the course tab: the make-up button on card 1 starts
 * BuKeVideoListActivity, which is built here from that same intent. Tapping row 1 adds a play_logs
 * record with end_status 0 and starts BasePlayerActivity with the video; any result coming back
 * from the player marks the log ended.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.activity.BuKeVideoListActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

public class BuKeVideoListTest extends CourseTestBase {

    /** From a course card: a make-up video is logged, played, and reported watched when the player returns. */
    @Test
    public void tapLogsPlayPlaysAndReportsTheEnd() {
        logIn("13800000001");
        View tab = openCourseTab();
        tap(tab.findViewById(R.id.recycler_view), 1, R.id.bt_bk);
        // The intent started from the main activity is reused, so the list gets the extras the
        // card passed.
        Intent intent = started(main, BuKeVideoListActivity.class);
        BuKeVideoListActivity activity = Robolectric.buildActivity(BuKeVideoListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, count(list));
        // Row 1 holds the second of the two videos.
        assertEquals("春天的树 下", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());

        tap(list, 1, R.id.container);
        awaitRequests();
        Intent player = started(activity, BasePlayerActivity.class);
        // Row 1's video is passed as the serializable "video" extra.
        assertEquals("http://pic.media.example/bk/2.mp4", ((VideoEntity) player.getSerializableExtra("video")).url);
        // The log is written at the start of play for slot 401, with end_status 0.
        JsonObject log = server.list("play_logs").get(0).getAsJsonObject();
        assertEquals("401", log.get("t_time_interval_id").getAsString());
        assertEquals(0, log.get("end_status").getAsInt());

        // A cancelled result with no data still counts as watched.
        shadowOf(activity).receiveResult(player, Activity.RESULT_CANCELED, null);
        awaitRequests();
        // The assertion reads the JsonObject taken earlier, so it needs the server to update that
        // record in place.
        assertEquals(1, log.get("end_status").getAsInt());
    }
}
