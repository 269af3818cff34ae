package cn.zenmedor.edr_s.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import cn.zenmedor.edr_s.utils.BtnQuickClickUtil;

/**
 * A tap as a user makes it: a second or more after the previous one, with the main looper run before
 * and after (the click guards re-enable on the main looper, which a test that ends drops).
 */
final class Tap {
    private Tap() {
    }

    static void tap(View v) {
        set(BtnQuickClickUtil.class, "lastClickTime", 0L);
        set(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void set(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
