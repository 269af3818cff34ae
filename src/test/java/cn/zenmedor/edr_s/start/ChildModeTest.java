/*
 * Tests child mode. For the first seeded user, the child-mode button leads to a server lookup that
 * starts the classroom with the course hour open now. The second user gets no activity. Back opens
 * a confirm dialog; confirming clears the KEY_CHILD_MODE preference and finishes the screen.
 */
package cn.zenmedor.edr_s.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.start.activity.ChildModeActivity;
import cn.zenmedor.edr_s.utils.PreUtils;

/** Child mode: a class that is open now takes the child into the classroom; leaving asks first. */
public class ChildModeTest extends ServerTestBase {

    @Test
    public void classOpenNowOpensTheClassroom() {
        logIn("13800000001");
        ChildModeActivity a = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        tap(a, R.id.tb_child_mode);
        // The started activity is read only after the request completes.
        awaitRequests();

        Intent classroom = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassroomActivity.class.getName(), classroom.getComponent().getClassName());
        // The course hour reaches the classroom as a serializable extra; its interval id is 302.
        assertEquals("302", ((CourseHomeEntity) classroom.getSerializableExtra("courseHour")).t_time_interval_id);
    }

    @Test
    public void noClassNowStaysInChildMode() {
        logIn("13800000002");
        ChildModeActivity a = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        tap(a, R.id.tb_child_mode);
        awaitRequests();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backAsksAndConfirmingLeavesChildMode() {
        // The flag is set first so the test can see it cleared on leaving.
        PreUtils.putBoolean(RuntimeEnvironment.getApplication(), "KEY_CHILD_MODE", true);
        ChildModeActivity a = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        a.onBackPressed();
        // Back alone does not finish; the screen waits for the dialog.
        assertFalse(a.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.tb_sure));

        assertTrue(a.isFinishing());
        // The read defaults to true, so false proves a false value was written, not that the key
        // is missing.
        assertFalse(PreUtils.getBoolean(RuntimeEnvironment.getApplication(), "KEY_CHILD_MODE", true));
    }
}
