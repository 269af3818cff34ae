/*
 * Drives the login presenter against the test server through a recording LoginView, and checks
 * what each outcome leaves behind: the message shown, the login user in the local database, the
 * posted user event and the push token on the server. Each test builds a Screen, calls login, then
 * awaitRequests before asserting, so the asynchronous reply has been handled first. The
 * unreachable case points the API host system property at a port nobody listens on. The detached
 * case calls detach between login and the wait.
 */
package cn.zenmedor.edr_s.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.presenter.LoginPresenter;
import cn.zenmedor.edr_s.modules.start.viewfeatures.LoginView;
import cn.zenmedor.edr_s.utils.PreUtils;

public class LoginPresenterTest extends ServerTestBase {

    /**
     * Records the last result passed to showLoginResult. success is a Boolean so that null means
     * the presenter never reported at all, which the detached test relies on.
     */
    public static class Screen implements LoginView {
        Boolean success;
        String msg;
        /**
         * Counted only while the screen is registered on the default EventBus.
         */
        int userEvents;

        @Override
        public void showLoginResult(boolean isSuccess, String msg) {
            success = isSuccess;
            this.msg = msg;
        }

        @Override
        public void message(String message) {
        }

        @Override
        public void errorData(boolean isLoadMore) {
        }

        @Subscribe
        public void onUserEvent(UserEvent event) {
            userEvents++;
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStoresNoUser() {
        Screen screen = new Screen();
        new LoginPresenter(screen).login("13800000001", "wrong", "");
        awaitRequests();

        assertFalse(screen.success);
        assertEquals("密码错误", screen.msg);
        assertNull(UserDaoHelper.queryLoginUser());
    }

    @Test
    public void rightPasswordStoresUserPostsUserEventAndSendsPushToken() {
        Screen screen = new Screen();
        // Registration must come before login so the user event posted on success reaches
        // onUserEvent. Unregistering afterwards keeps this screen off the shared default bus in
        // later tests.
        EventBus.getDefault().register(screen);
        new LoginPresenter(screen).login("13800000001", "123456", "");
        awaitRequests();
        EventBus.getDefault().unregister(screen);

        assertTrue(screen.success);
        User user = UserDaoHelper.queryLoginUser();
        assertEquals(1001, user.user_id);
        assertEquals("token-1001", user.token);
        // The password is not kept in the stored user.
        assertNull(user.password);
        assertEquals(1, screen.userEvents);
        String pushToken = PreUtils.getString(App.getInstance(), "key_umeng_token", "");
        assertFalse(pushToken.isEmpty());
        // The push token saved in preferences must equal the device_token the server now holds for
        // user 1001.
        assertEquals(pushToken, server.find("users", "user_id", 1001).get("device_token").getAsString());
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and the socket closes at the end of the block, so
        // connections to that port are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("edr.api.host", "http://127.0.0.1:" + closedPort);
        Screen screen = new Screen();
        new LoginPresenter(screen).login("13800000001", "123456", "");
        awaitRequests();

        assertFalse(screen.success);
        assertEquals("连接失败", screen.msg);
        assertNull(UserDaoHelper.queryLoginUser());
    }

    /** A presenter detached while its login is in flight (screen closed) stores nothing. */
    @Test
    public void detachedPresenterDropsTheReply() {
        Screen screen = new Screen();
        LoginPresenter presenter = new LoginPresenter(screen);
        presenter.login("13800000001", "123456", "");
        // Detach right after login, before awaitRequests lets the reply through, so the reply
        // reaches a detached presenter.
        presenter.detach();
        awaitRequests();

        assertNull(screen.success);
        assertNull(UserDaoHelper.queryLoginUser());
    }
}
