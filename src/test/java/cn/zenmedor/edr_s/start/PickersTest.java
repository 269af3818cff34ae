/*
 * Runs the media pickers and the cropper against a fake MediaStore. The Before method registers
 * the fake provider under the MediaStore authority, marks external storage mounted and grants read
 * permission; every picker test needs all three before its activity is built. awaitImages then
 * polls until the picker's list has items and lays it out so rows exist to tap. Each test checks
 * what the activity returns or starts.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.album.activity.ClipImageActivity;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.album.activity.VideoAlbumActivity;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;

/** The image picker over the device's MediaStore (a test provider stands in for the device's). */
public class PickersTest extends ServerTestBase {

    /** The device's media store: three images in two folders, two mp4 videos in two folders. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Checked before the general video branch, because thumbnail paths also contain
            // "/video/". The thumbnail cursor has no rows.
            if (uri.getPath().contains("/video/thumbnails")) {
                return new MatrixCursor(new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA});
            }
            if (uri.getPath().contains("/video/")) {
                // Built on the caller's projection, so each row's six values must match the
                // projection's length and order; MatrixCursor.addRow throws when the count
                // differs.
                MatrixCursor v = new MatrixCursor(projection);
                v.addRow(new Object[]{11, "/sdcard/DCIM/v1.mp4", 5000, 100, "v1.mp4", 2});
                v.addRow(new Object[]{12, "/sdcard/Movies/v2.mp4", 8000, 100, "v2.mp4", 1});
                return v;
            }
            // Image queries ignore projection, selection and sort. The picker always gets all
            // three images, two under DCIM and one under Pictures.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{1, "/sdcard/DCIM/a.jpg"});
            c.addRow(new Object[]{2, "/sdcard/DCIM/b.jpg"});
            c.addRow(new Object[]{3, "/sdcard/Pictures/c.jpg"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void deviceWithImages() {
        // Queries to the MediaStore authority now reach Media instead of an empty resolver.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static RecyclerView awaitImages(Activity a) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Up to 200 rounds of 10 ms, idling the main looper each round so results posted from the
        // loading thread reach the adapter.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView creates child views only when laid out. Without this, getChildAt returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void picksUpToMaxNumFromAllPhotosAndReturnsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleAlbumsActivity.class).putExtra("maxNum", 1);
        MultipleAlbumsActivity a = Robolectric.buildActivity(MultipleAlbumsActivity.class, intent).setup().get();
        RecyclerView list = awaitImages(a);
        assertEquals("全部照片", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // With maxNum 1 the first check is taken, and the second is refused with a toast, leaving
        // the counter at 1/1.
        list.getChildAt(0).findViewById(R.id.tb_check).performClick();
        list.getChildAt(1).findViewById(R.id.tb_check).performClick();
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals("1/1", ((TextView) a.findViewById(R.id.tb_check_num)).getText().toString());

        tap(a, R.id.tb_complete);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Only the first image's path comes back, in the images list extra.
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), shadowOf(a).getResultIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void clipModeSendsThePickToTheCropper() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleAlbumsActivity.class)
                .putExtra("maxNum", 1).putExtra("isClip", true);
        MultipleAlbumsActivity a = Robolectric.buildActivity(MultipleAlbumsActivity.class, intent).setup().get();
        RecyclerView list = awaitImages(a);
        // Rows follow the cursor's order, so the third row is the Pictures image.
        list.getChildAt(2).findViewById(R.id.tb_check).performClick();
        tap(a, R.id.tb_complete);

        Intent clip = shadowOf(a).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), clip.getComponent().getClassName());
        // In clip mode, completing starts the cropper with the pick instead of returning a result.
        assertTrue(clip.getStringArrayListExtra("images").contains("/sdcard/Pictures/c.jpg"));
    }

    @Test
    public void videoPickerChoosesAFolderAndReturnsTheTappedVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class).putExtra("maxNum", 1);
        VideoAlbumActivity a = Robolectric.buildActivity(VideoAlbumActivity.class, intent).setup().get();
        RecyclerView list = awaitImages(a);
        assertEquals("全部视频", ((TextView) a.findViewById(R.id.tb_choose_folder)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        tap(a, R.id.tb_choose_folder);
        a.getSupportFragmentManager().executePendingTransactions();
        // The folder dialog's root view is its RecyclerView, reached through the fragment's tag
        // once the pending show has run.
        RecyclerView folders = (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("VideoFolderChooseDialog").getView();
        folders.measure(0, 0);
        folders.layout(0, 0, 1080, 1920);
        // The third row picks the Movies folder, as the label then shows.
        tap(folders.getChildAt(2));
        assertEquals("Movies", ((TextView) a.findViewById(R.id.tb_choose_folder)).getText().toString());

        // The filtered list must be laid out again before its rows exist; its first row is then
        // the one Movies video.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        java.util.List<?> videos = (java.util.List<?>) shadowOf(a).getResultIntent().getSerializableExtra("videos");
        assertEquals("/sdcard/Movies/v2.mp4", ((VideoBean) videos.get(0)).path);
    }

    @Test
    public void cropperReturnsASquareCropOfThePick() throws Exception {
        // A 40 by 20 PNG in the cache directory serves as the picked photo.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> images = new java.util.ArrayList<>(Arrays.asList(photo.getAbsolutePath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipImageActivity.class).putStringArrayListExtra("images", images);
        ClipImageActivity a = Robolectric.buildActivity(ClipImageActivity.class, intent).setup().get();
        tap(a, R.id.tb_complete);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        android.graphics.Bitmap cropped = android.graphics.BitmapFactory.decodeFile(shadowOf(a).getResultIntent().getStringExtra("result_path"));
        // The crop is square with the shorter side, so 40 by 20 gives 20 by 20.
        assertEquals(20, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
    }
}
