/*
 * Tests sharing a work from the classroom: the share button opens ShareWorksDialog with its empty
 * hint shown, the upload button starts the album picker for a single image, and the test hands
 * back a generated 40 x 30 PNG as the picker's result. The upload is then checked on the fake
 * server's classroom_share_works record, including slot and image size, and on the dialog's list,
 * which gains the item while the hint hides.
 */
package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.widget.ShareWorksDialog;

public class ShareWorksTest extends ClassroomTestBase {

    @Test
    public void uploadsAPickedImageAndTheListShowsIt() throws Exception {
        ClassroomActivity a = openClassroom("302").get();

        tap(a.findViewById(R.id.ib_share_works));
        awaitRequests();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareWorksDialog);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_empty).getVisibility());

        tap(d.findViewById(R.id.tb_upload));
        // The started intent is kept so the same intent can be passed back to receiveResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MultipleAlbumsActivity.class.getName(), pick.getComponent().getClassName());
        // maxNum 1 limits the picker to one image; a missing extra reads as 0 and fails.
        assertEquals(1, pick.getIntExtra("maxNum", 0));

        // A real PNG file is written so the upload can report its width and height, which the
        // record must show as 40 and 30.
        File image = File.createTempFile("works", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(image.getAbsolutePath());
        // The picker result carries the chosen file paths under "images".
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        // The upload finishes in the background, so the record is polled; awaitRequests then lets
        // remaining requests finish before the toast and list are checked.
        waitFor(() -> server.list("classroom_share_works").size() == 1);
        awaitRequests();

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject shared = server.list("classroom_share_works").get(0).getAsJsonObject();
        // The slot the classroom was opened with, 302, is stored as teacher_time_interval_id.
        assertEquals(302, shared.get("teacher_time_interval_id").getAsInt());
        assertEquals(40, shared.get("width").getAsInt());
        assertEquals(30, shared.get("height").getAsInt());
        RecyclerView list = d.findViewById(R.id.recycler_view);
        // The list holds the one shared work and the empty hint is hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, d.findViewById(R.id.tv_empty).getVisibility());
    }
}
