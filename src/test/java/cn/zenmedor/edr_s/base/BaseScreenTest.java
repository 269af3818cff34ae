/*
 * Drives LoginActivity through Robolectric. It checks that a presenter of the right type reaches
 * the screen through its view, and that the screen's user is refreshed by a UserEvent on the
 * default EventBus.
 */
package cn.zenmedor.edr_s.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.start.presenter.LoginPresenter;

/** What every screen gets from BaseCompatActivity: its presenter, the logged-in user, and a safe teardown. */
public class BaseScreenTest extends ServerTestBase {

    @Test
    public void screenGetsItsPresenterAndLateRepliesAfterCloseAreDropped() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity screen = controller.get();

        assertTrue(screen.mPresenter instanceof LoginPresenter);
        LoginPresenter presenter = (LoginPresenter) screen.mPresenter;
        // Calling message through the presenter's view, not through the activity, shows that mView
        // is wired to this screen.
        presenter.mView.message("来自服务器");
        assertEquals("来自服务器", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        // After destroy, this message must leave no new toast even once the main looper has run
        // what was posted, so the latest toast is still the first one.
        presenter.mView.message("迟到的回复");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("来自服务器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openScreenFollowsLogin() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(screen.user);

        long userId = logIn("13800000001").user_id;
        // logIn only writes the user to the local store. The screen's user changes once the event
        // is delivered, and idle() runs whatever was posted to the main looper.
        EventBus.getDefault().post(new UserEvent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(userId, screen.user.user_id);
    }
}
