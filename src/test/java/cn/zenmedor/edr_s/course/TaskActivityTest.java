/*
 * Tests the lesson task screen: its list of the lesson's materials, uploading an album picture as
 * the student's task, and a first load that fails. The upload runs from bt_upload_task to a
 * chooser dialog, the album intent, the fed-back activity result, and then a student_tasks record
 * and an OSS object on the server, after which the list grows a row. The failure test points the
 * API host elsewhere through a system property before the screen is built.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.course.activity.TaskActivity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;

public class TaskActivityTest extends CourseTestBase {

    /** The task lists the lesson's video and image; an album picture is uploaded, submitted and listed back. */
    @Test
    public void taskListsMaterialsAndTakesAnUploadedPicture() throws IOException {
        logIn("13800000001");
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("curriculum_id", 46)).setup().get();
        awaitRequests();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Lesson 46's task has two materials: row 0 a video that plays, row 1 an image browsed
        // with type 0x22 (34).
        assertEquals(2, count(list));
        tap(list, 0, 0);
        started(activity, BasePlayerActivity.class);
        tap(list, 1, 0);
        assertEquals(0x22, started(activity, PictureBrowseActivity.class).getIntExtra("type", 0));

        tap(activity.findViewById(R.id.bt_upload_task));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent album = started(activity, MultipleAlbumsActivity.class);
        // Only one picture can be picked for a task, against 9 for homework.
        assertEquals(1, album.getIntExtra("maxNum", 0));

        File picture = new File(activity.getCacheDir(), "work.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file is a real 40×30 JPEG written with Bitmap.compress, unlike the raw bytes the
            // homework test uploads.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(picture.getAbsolutePath());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        // Waits both for the server record and for the list to reach 3 rows, the two materials
        // plus the submitted picture.
        HomeworkTest.waitFor(() -> server.list("student_tasks").size() == 1 && count(list) == 3);

        JsonObject submitted = server.list("student_tasks").get(0).getAsJsonObject();
        assertEquals(46, submitted.get("curriculum_id").getAsInt());
        String url = submitted.get("student_task_path").getAsString();
        // The URL is under /person/task1001/ with a file name starting with task; its path without
        // the host is the stored OSS key.
        assertTrue(url, url.startsWith("http://pic.media.example/person/task1001/task"));
        assertTrue(server.obj("oss_objects").has(url.substring("http://pic.media.example".length())));
        assertEquals(activity.getString(R.string.task_over_picture),
                ((TextView) row(list, 2).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A failed first load, before any upload opened the loading dialog, leaves the screen usable. */
    @Test
    public void failedLoadBeforeAnyUploadKeepsTheScreen() {
        logIn("13800000001");
        // Port 1 on the loopback address is where the screen's requests now go, so the first load
        // fails.
        System.setProperty("edr.api.host", "http://127.0.0.1:1");
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("curriculum_id", 46)).setup().get();
        awaitRequests();
        assertEquals(0, count(activity.findViewById(R.id.recycler_view)));
        // The failure leaves the list empty while the activity is not finishing.
        assertTrue(!activity.isFinishing());
    }
}
