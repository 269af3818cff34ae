/*
 * Robolectric tests of the student work upload screen and the "my works" list, run against the
 * fake server state reached through find, list and server. Most tests follow one path:
 * uploadScreenWithPickedImage opens the upload screen with one image already chosen, and
 * fillAndSubmit enters the name and description and presses submit. The test then polls with
 * waitFor until the work record appears, or until the failure dialog shows. Each test logs in
 * first, because the upload reads the logged-in user, and one test changes that user's token
 * before the screen opens so the server refuses the work.
 */
package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.personal.works.activity.MyWorksActivityV2;
import cn.zenmedor.edr_s.modules.personal.works.activity.MyWorksFragment;
import cn.zenmedor.edr_s.modules.personal.works.activity.UploadStudentWorksActivity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;

/** My works and uploading a work. */
public class MyWorksUploadTest extends ImWorksTestBase {

    /**
     * Writes a real 40x60 JPEG into the app cache, opens the upload screen and taps the add-image
     * button. It then answers the album picker that the screen started with that file's path in
     * the "images" list extra. The picked width of 40 is what uploadImage_thenShownInMyWorks later
     * finds stored on the work.
     */
    private static ActivityController<UploadStudentWorksActivity> uploadScreenWithPickedImage() throws Exception {
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The "uploadFrom" extra is set to the same value the works square upload button sends, so
        // the screen runs as it does when opened from the app.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UploadStudentWorksActivity.class).putExtra("uploadFrom", "MyWorksActivityV2");
        ActivityController<UploadStudentWorksActivity> c = Robolectric.buildActivity(UploadStudentWorksActivity.class, i).setup();
        tap(c.get().findViewById(R.id.iv_add_image));
        // Reading the next started activity both checks that the picker was launched and gives the
        // exact Intent that receiveResult must answer.
        Intent picker = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MultipleAlbumsActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> images = new ArrayList<>();
        images.add(img.getAbsolutePath());
        // A RESULT_OK with a one-path "images" list stands in for the user choosing the file in
        // the album.
        shadowOf(c.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        return c;
    }

    /**
     * Does no waiting after the submit tap; callers settle or waitFor afterwards, depending on
     * whether they expect a toast or a server record.
     */
    private static void fillAndSubmit(Activity a, String name, String desc) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_desc)).setText(desc);
        tap(a.findViewById(R.id.tb_submit));
    }

    /** A picked image is uploaded to OSS and registered; it then shows in my works, and a tap opens it. */
    @Test
    public void uploadImage_thenShownInMyWorks() throws Exception {
        logIn(STUDENT_PHONE);
        ActivityController<UploadStudentWorksActivity> c = uploadScreenWithPickedImage();
        fillAndSubmit(c.get(), "我的画", "一幅画");
        // The upload to storage and the registration finish later, so the test polls for the named
        // record before it reads any of its fields.
        waitFor(() -> find("imworks_works", "works_name", "我的画") != null);
        settle();
        JsonObject work = find("imworks_works", "works_name", "我的画");
        // "1001" is the user id the logged-in student is expected to have; a different id would
        // mean the work was stored under the wrong user.
        assertEquals("1001", work.get("user_id").getAsString());
        assertEquals(40, work.get("width").getAsInt());
        String url = work.get("works_path").getAsString();
        // The stored path must sit under the storage host's upload folder, which is how the image
        // URL given to the server is recognised.
        assertTrue(url, url.startsWith("http://pic.works-media.example/upload//"));
        // Removing the host from the URL leaves the object key, so this checks that the image
        // bytes really reached the fake object store.
        assertNotNull(server.obj("oss_objects").get(url.substring("http://pic.works-media.example".length())));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("上传成功！"));

        ActivityController<MyWorksActivityV2> my = Robolectric.buildActivity(MyWorksActivityV2.class).setup();
        settle();
        MyWorksFragment f = null;
        // Keeps the last MyWorksFragment among the activity's fragments; if there is none, f stays
        // null and the next line fails.
        for (androidx.fragment.app.Fragment x : my.get().getSupportFragmentManager().getFragments()) if (x instanceof MyWorksFragment) f = (MyWorksFragment) x;
        View v = f.getView();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view);
        // The list loads on its own after setup, so the test waits until it holds exactly the one
        // uploaded work.
        waitFor(() -> a.getData().size() == 1);
        View row = row(v, R.id.recycler_view, 0);
        assertTrue(texts(row).contains("我的画"));
        // uploaded just now: the date shows as text, today's
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // The browse screen is opened with type extra 34, the same value the showcase picture tap
        // sends in WorksSquareTest.
        tap(row.findViewById(R.id.container));
        Intent browse = nextStarted(my.get());
        assertEquals(PictureBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(34, browse.getIntExtra("type", 0));
    }

    /** Rule: a work without a name, or without an image picked on its own screen, is not uploaded. */
    @Test
    public void upload_withoutName_refused() throws Exception {
        logIn(STUDENT_PHONE);
        ActivityController<UploadStudentWorksActivity> c = uploadScreenWithPickedImage();
        // A name of one space must still count as missing, so the screen has to reject a blank
        // name and not only an empty one.
        fillAndSubmit(c.get(), " ", "描述");
        settle();
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
        // The works list staying at 2 entries shows that no record was added by the refused
        // submit.
        assertEquals(2, list("imworks_works").size());

        // A fresh screen with no image picked checks the second rule separately, after a name and
        // description have been entered.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UploadStudentWorksActivity.class).putExtra("uploadFrom", "MyWorksActivityV2");
        UploadStudentWorksActivity fresh = Robolectric.buildActivity(UploadStudentWorksActivity.class, i).setup().get();
        fillAndSubmit(fresh, "我的画", "一幅画");
        settle();
        assertEquals("请选择图片作品", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list("imworks_works").size());
    }

    /** Rule: when the server refuses the work, the failure dialog is shown and nothing is stored. */
    @Test
    public void upload_refusedByServer_showsFailure() throws Exception {
        User u = logIn(STUDENT_PHONE);
        // The changed token is saved with updateLoginUser before the screen opens, so the
        // registration request carries it and the server refuses it.
        u.token = "expired";
        UserDaoHelper.updateLoginUser(u);
        ActivityController<UploadStudentWorksActivity> c = uploadScreenWithPickedImage();
        fillAndSubmit(c.get(), "我的画", "一幅画");
        // Waits for the failure dialog specifically, since a dialog from an earlier step could
        // already be the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("上传失败，请重试！"));
        assertEquals(2, list("imworks_works").size());
    }

    /** A picked video (with its cover) is uploaded by the resumable OSS upload and registered as a video work. */
    @Test
    public void uploadVideo_registersVideoWork() throws Exception {
        logIn(STUDENT_PHONE);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dance.mp4");
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dance.jpg");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The clip is 120 KiB of zero bytes; its content does not matter, only that a file of
            // that size exists to be uploaded.
            out.write(new byte[120 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UploadStudentWorksActivity.class).putExtra("uploadFrom", "MyWorksActivityV2");
        ActivityController<UploadStudentWorksActivity> c = Robolectric.buildActivity(UploadStudentWorksActivity.class, i).setup();
        // Switching the upload type to video through the popup makes the add button start
        // VideoAlbumActivity and not the image album.
        tap(c.get().findViewById(R.id.tvUploadType));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tvVideoType));
        tap(c.get().findViewById(R.id.iv_add_image));
        Intent picker = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(cn.zenmedor.edr_s.modules.album.activity.VideoAlbumActivity.class.getName(), picker.getComponent().getClassName());
        cn.zenmedor.edr_s.modules.album.entity.VideoBean video = new cn.zenmedor.edr_s.modules.album.entity.VideoBean();
        video.path = clip.getAbsolutePath();
        video.thumbPath = cover.getAbsolutePath();
        ArrayList<cn.zenmedor.edr_s.modules.album.entity.VideoBean> videos = new ArrayList<>();
        videos.add(video);
        // The picker result carries one VideoBean whose path is the clip and whose thumbPath is
        // the cover, under the "videos" extra.
        shadowOf(c.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("videos", videos));
        fillAndSubmit(c.get(), "跳舞", "舞蹈视频");
        waitFor(() -> find("imworks_works", "works_name", "跳舞") != null);

        JsonObject work = find("imworks_works", "works_name", "跳舞");
        // The video work is stored with type 2, its file_path is built from the user id 1001 and
        // the clip's file name, and its works_path holds the uploaded cover.
        assertEquals(2, work.get("type").getAsInt());
        assertEquals("http://pic.works-media.example/person/file/1001/dance.mp4", work.get("file_path").getAsString());
        assertTrue(work.get("works_path").getAsString().startsWith("http://pic.works-media.example/upload//"));
        // The object key equals the path part of file_path, which shows that the clip itself was
        // stored and not only the cover.
        assertNotNull(server.obj("oss_objects").get("/person/file/1001/dance.mp4"));
    }
}
