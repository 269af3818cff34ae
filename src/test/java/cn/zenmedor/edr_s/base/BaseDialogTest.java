/*
 * Builds two dialogs in turn on one activity and checks that each window width follows its own
 * constructor. A widthPercent chosen for one dialog must not carry into the next.
 */
package cn.zenmedor.edr_s.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenmedor.edr_s.widget.WarnDialog;
import cn.zenmedor.edr_s.widget.WarnDialog2;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /** The classroom builds its warnings at 40% width; a dialog built later without a width keeps 75%. */
    @Test
    public void eachDialogKeepsItsOwnWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int screen = activity.getResources().getDisplayMetrics().widthPixels;

        WarnDialog2 narrow = new WarnDialog2(activity, 0.4f);
        WarnDialog plain = new WarnDialog(activity);

        // The expected widths use the same float product and int truncation as initWidth, so they
        // compare exactly on any screen width.
        assertEquals((int) (screen * 0.4f), narrow.getWindow().getAttributes().width);
        assertEquals((int) (screen * 0.75f), plain.getWindow().getAttributes().width);
    }
}
