/*
 * Walks the device test wizard, a ViewPager whose pages 0 to 4 run from start through camera,
 * recording and playback answer to the end page. Taps on the current page's buttons and permission
 * answers drive it forward. Helpers grant permissions up front, reach views on the page now
 * showing, and hand back a permission result as the system would. The tests check which page is
 * current after each step and which hint the end page shows, for a full pass, a "not seen" answer
 * and a refused microphone. A fourth test sizes the camera preview from a shadow front camera.
 */
package cn.zenmedor.edr_s.personal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.time.Duration;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.personal.test.widget.CameraTextureView;

/**
 * The device test wizard. Camera, microphone and speaker are Robolectric's shadows:
 * the wizard advances on the user's answers as the code says.
 */
public class DeviceTestTest extends Personal2TestBase {

    /**
     * Grants on the application shadow, so permission checks pass and the wizard asks for nothing.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The current page's view with this id. */
    static View onPage(DeviceTestActivity a, int id) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // requireView throws for a fragment without a view, so this works only while getItem
        // returns the fragment shown at the current item.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(id);
    }

    /** The user's answer to the system's permission request, handed back as the system does. */
    static void answer(DeviceTestActivity a, String permission, int result) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The wizard's permission request is expected under request code 100.
        assertEquals(100, request.requestCode);
        // The result carries one name and one result in the platform's request-permission extras.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Idling the main looper lets the wizard handle the answer before the test reads the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int page(DeviceTestActivity a) {
        return ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** Me tab → start → camera seen → record 2 s, stop → heard → the end page says all passed; its button closes. */
    @Test
    public void everyCheckPasses() {
        logIn("13800000001");
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        DeviceTestActivity a = fromMeTab(R.id.menu_scene, DeviceTestActivity.class);
        // The progress bar is hidden on the start page and appears from page 1.
        assertEquals(View.GONE, a.findViewById(R.id.ll_device_check).getVisibility());
        tap(onPage(a, R.id.tb_start));
        assertEquals(1, page(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_device_check).getVisibility());
        tap(onPage(a, R.id.tb_visible));
        assertEquals(2, page(a));

        TextView record = (TextView) onPage(a, R.id.tb_record);
        tap(record);
        assertEquals("停止录音", record.getText().toString());
        // The stop button starts out disabled and is enabled after 2 s of looper time.
        assertFalse(record.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(record.isEnabled());
        tap(record);
        // Stopping the recording moves to page 3, where the user says whether the playback was
        // heard.
        assertEquals(3, page(a));
        tap(onPage(a, R.id.tb_yes));
        assertEquals(4, page(a));
        assertEquals(a.getString(R.string.end_test_hint_ok), ((TextView) onPage(a, R.id.tv_hint)).getText().toString());
        tap(onPage(a, R.id.tb_sure));
        // The end page's button closes the wizard.
        assertTrue(a.isFinishing());
    }

    /** With a front camera, the camera page sizes its preview from the camera's preview sizes. */
    @Test
    public void frontCameraPreviewIsSized() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 is registered as front-facing, and the finally block clears it so other tests
        // see no camera.
        ShadowCamera.addCameraInfo(0, front);
        try {
            grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            // Opened directly with no intent, not through the me tab and without logging in.
            DeviceTestActivity a = open(DeviceTestActivity.class, null);
            tap(onPage(a, R.id.tb_start));
            CameraTextureView preview = (CameraTextureView) ((ViewGroup) onPage(a, R.id.container)).getChildAt(0);
            // No real surface exists, so the view's callback is called by hand with an 810 × 810
            // surface.
            preview.onSurfaceTextureAvailable(new SurfaceTexture(0), 810, 810);

            Camera.Size size = preview.mCamera.getParameters().getPreviewSize();
            assertEquals(320, size.width);
            // 320 × 240 is the size the view picks from the shadow camera's preview sizes for that
            // surface.
            assertEquals(240, size.height);
        } finally {
            ShadowCamera.clearCameraInfo();
        }
    }

    /** An answer "not seen" fails the check, and the end page says so. */
    @Test
    public void unseenCameraFails() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        DeviceTestActivity a = open(DeviceTestActivity.class, null);
        tap(onPage(a, R.id.tb_start));
        // Answering "not seen" still continues through recording to the end.
        tap(onPage(a, R.id.tb_invisible));
        tap(onPage(a, R.id.tb_record));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(onPage(a, R.id.tb_record));
        tap(onPage(a, R.id.tb_yes));
        assertEquals(4, page(a));
        assertEquals(a.getString(R.string.end_test_hint_not_ok), ((TextView) onPage(a, R.id.tv_hint)).getText().toString());
    }

    /** Without permissions the wizard asks; granted camera moves on, a refused microphone jumps to the end page. */
    @Test
    public void refusedMicrophoneJumpsToTheEnd() {
        DeviceTestActivity a = open(DeviceTestActivity.class, null);
        tap(onPage(a, R.id.tb_start));
        // The tap asks for the camera and stays on page 0 until the answer comes.
        assertEquals(0, page(a));
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // The grant comes before the answer, so any check after it sees the camera granted.
        grant(Manifest.permission.CAMERA);
        answer(a, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, page(a));
        tap(onPage(a, R.id.tb_visible));

        tap(onPage(a, R.id.tb_record));
        // On page 2 the record tap asks for the microphone first instead of recording.
        assertEquals(2, page(a));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        answer(a, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_DENIED);
        // A denied microphone skips the playback page and jumps to page 4 with the failure hint.
        assertEquals(4, page(a));
        assertEquals(a.getString(R.string.end_test_hint_not_ok), ((TextView) onPage(a, R.id.tv_hint)).getText().toString());
    }
}
