/*
 * Opens the explain-picture list before any logIn in this test and expects the first page to fail
 * into the error view. It then logs in, announces the login by UserEvent and taps the error view
 * to load again, checking for the loading view and then one row of data.
 */
package cn.zenmedor.edr_s.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.course.activity.ExplainPictureActivity;

/** The list screens' failure path in BaseCompatActivityStatusList, on the lesson's explain pictures. */
public class BaseStatusListTest extends ServerTestBase {

    @Test
    public void failedFirstPageShowsErrorViewAndATapLoadsAgain() {
        Intent intent = new Intent().putExtra("curriculumId", 46).putExtra("teacher_curriculum_id", "20");
        ExplainPictureActivity screen = Robolectric.buildActivity(ExplainPictureActivity.class, intent).setup().get();
        awaitRequests();

        // The error view sits inside the adapter's empty view, and pull-to-refresh stays off while
        // it shows.
        assertSame(screen.mAdapter.getEmptyView(), screen.mErrorView.getParent());
        assertFalse(screen.refreshLayout.isEnabled());

        logIn("13800000001");
        EventBus.getDefault().post(new UserEvent());
        shadowOf(Looper.getMainLooper()).idle();
        screen.mErrorView.performClick();
        // This is checked before awaitRequests, so the loading view must replace the error view at
        // the tap, before any answer arrives.
        assertSame(screen.mAdapter.getEmptyView(), screen.mLoadingView.getParent());
        awaitRequests();

        assertEquals(1, screen.mAdapter.getData().size());
        assertTrue(screen.refreshLayout.isEnabled());
    }
}
