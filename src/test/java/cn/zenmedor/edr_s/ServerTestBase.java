package cn.zenmedor.edr_s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;
import cn.zenmedor.edr_s.greendao.helper.CourseLogDaoHelper;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.utils.BtnQuickClickUtil;
import im.zego.zegoexpress.ZegoExpressEngine;
import okhttp3.Call;
import okhttp3.Dispatcher;
import server.ApiServer;
import server.ClassroomApi;

/**
 * Shared test base: the stand-in API server runs once on a free loopback port and the OkGo stand-in
 * sends every request there (system property edr.api.host); other plain-http hosts (OSS, image URLs)
 * reach it as the JVM's HTTP proxy. Its state is reset to the seed before each test, and so is the
 * static state that libraries and stand-ins keep across the tests of one JVM.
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

    /** What a new process starts with, whichever test ran before. */
    @Before
    public void resetStaticState() {
        armClickGuards();
        // utilcode's provider does this at app start; Robolectric creates providers only on first use
        Utils.init(RuntimeEnvironment.getApplication());
        // utilcode caches its SPUtils, and with them an earlier test's preferences
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
        // screens of earlier tests, never destroyed, stay subscribed to the default bus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        V2TIMManager.getInstance().unInitSDK();
        ZegoExpressEngine.resetRooms();
    }

    /** A request that a test leaves unanswered is dropped with it; else it answers the next test's screens. */
    @After
    public void cancelRequests() {
        for (Call call : OkGo.getInstance().pending) call.cancel();
    }

    /**
     * ButterKnife re-enables clicks by a post to the main looper, which the end of a test drops, and
     * BtnQuickClickUtil takes one tap a second.
     */
    private static void armClickGuards() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(BtnQuickClickUtil.class, "lastClickTime", 0L);
    }

    /** A tap as a user makes it, a second or more after the previous one; then what it queued runs. */
    public static void tap(View v) {
        armClickGuards();
        v.performClick();
        awaitRequests();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitRequests();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The next screen the activity started, which must be of this class. */
    public static Intent started(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row `pos` of a list, laid out (null when the list has no such row). */
    public static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView;
    }

    /** Rows of data in a list (a list adapter's header and footer left out). */
    public static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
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
            idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in the seeded user with this phone the way the app stores it after a login. */
    public static User logIn(String phone) {
        JsonObject seeded = server.find("users", "phone", phone);
        User user = new Gson().fromJson(seeded, User.class);
        UserDaoHelper.updateLoginUser(user);
        return user;
    }

    /** Whether a classroom log waiting for upload holds this text. */
    public static boolean courseLogStored(String text) {
        for (CourseLog l : CourseLogDaoHelper.queryAll()) {
            if (l.content.contains(text)) return true;
        }
        return false;
    }

    /**
     * The log upload answered by the server, which stores one more log in the app while it answers
     * the first batch, as a screen does during an upload; closing restores the real routes.
     */
    public static class UploadStoringALog implements AutoCloseable {
        public final AtomicBoolean first = new AtomicBoolean(true);
        /** A later batch carried the log. */
        public final AtomicBoolean sentLater = new AtomicBoolean();

        public UploadStoringALog(CourseLog late) {
            server.route("/api/attend_class/operateLog", req -> {
                if (req.param("data", "").contains(late.content)) sentLater.set(true);
                if (first.getAndSet(false)) CourseLogDaoHelper.insert(late);
                return ApiServer.ok("success", 0);
            });
        }

        @Override
        public void close() {
            ClassroomApi.register(server);
        }
    }
}
