package cn.zenmedor.edr_s.personal2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.personal.home.PersonalHomeFragment;

/** The me tab in a host activity, the screens it opens, and taps as a user makes them. */
public abstract class Personal2TestBase extends ServerTestBase {

    AppCompatActivity host;

    /** The me tab, shown and loaded. */
    View openMeTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        PersonalHomeFragment me = new PersonalHomeFragment();
        me.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        awaitRequests();
        return me.getView();
    }

    /** Taps a row of the me tab and opens the screen it started. */
    <T extends Activity> T fromMeTab(int row, Class<T> cls) {
        tap(openMeTab().findViewById(row));
        return open(cls, started(host, cls));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        awaitRequests();
        return a;
    }

    static void tap(View v) {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitRequests();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The next screen the activity started, which must be of this class. */
    static Intent started(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also when it is shown in its own view (utilcode's ToastUtils). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return text(t.getView(), android.R.id.message);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Row `pos` of a list, laid out. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Rows of a list, the load-more footer left out. */
    static int count(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }
}
