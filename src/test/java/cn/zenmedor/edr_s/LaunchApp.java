/*
 * Resolves the launcher activity from the manifest and starts it under Robolectric. It lets its
 * requests finish and its delayed posts run, then follows the screen it started, if any. Finally
 * it walks that screen's view tree and prints the visible, non-empty texts in depth-first order.
 */
package cn.zenmedor.edr_s;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The start command (README: mvn -q test -Dtest=LaunchApp). It does the host's part only: starts the
 * stand-in server, launches the manifest's MAIN/LAUNCHER activity, runs the main looper past the
 * splash and prints the activity now showing and its visible texts.
 */
public class LaunchApp extends ServerTestBase {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; with no launcher entry, found.get(0) throws and the run fails.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        System.out.println("launched: " + splash.getClass().getName());
        awaitRequests();
        // The main looper is paused under Robolectric, so this advances its clock by three seconds
        // and runs the posts due in that time, such as a delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // With nothing started, the splash itself is reported. Otherwise the started intent is
        // built into a new activity, so its extras reach that screen.
        Activity shown = next == null ? splash
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        awaitRequests();
        System.out.println("showing: " + shown.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(shown.getWindow().getDecorView(), texts);
        System.out.println("texts:" + texts);
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view, or one with no on-screen rectangle, ends the walk for its whole subtree.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText().toString().replace('\n', ' ')).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
