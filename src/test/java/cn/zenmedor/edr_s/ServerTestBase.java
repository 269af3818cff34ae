package cn.zenmedor.edr_s;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.start.entity.User;
import okhttp3.Dispatcher;
import server.ApiServer;

/**
 * Shared test base: the stand-in API server runs once on a free loopback port and the OkGo stand-in
 * sends every request there (system property edr.api.host); other plain-http hosts (OSS, image URLs)
 * reach it as the JVM's HTTP proxy. Its state is reset to the seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static ApiServer server;

    @Before
    public void resetServer() throws IOException {
        synchronized (ServerTestBase.class) {
            if (server == null) {
                server = ApiServer.start(0);
            }
        }
        System.setProperty("edr.api.host", "http://127.0.0.1:" + server.port());
        // plain-http hosts other than loopback (OSS uploads, image URLs) reach the server as a proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        server.reset();
    }

    /**
     * Runs the main looper until no OkGo request is queued or running and all their callbacks
     * (and the requests those started) have run.
     */
    public static void awaitRequests() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 15000;
        do {
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                if (System.currentTimeMillis() > deadline) fail("requests still running");
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Signs in the seeded user with this phone the way the app stores it after a login. */
    public static User logIn(String phone) {
        JsonObject seeded = server.find("users", "phone", phone);
        User user = new Gson().fromJson(seeded, User.class);
        UserDaoHelper.updateLoginUser(user);
        return user;
    }
}
