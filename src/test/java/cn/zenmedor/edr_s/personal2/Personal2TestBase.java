package cn.zenmedor.edr_s.personal2;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.personal.PersonalTestBase;

/** The screens the me tab opens, their dialogs and toasts. */
public abstract class Personal2TestBase extends PersonalTestBase {

    /** Taps a row of the me tab and opens the screen it started. */
    <T extends Activity> T fromMeTab(int row, Class<T> cls) {
        tap(openMeTab().findViewById(row));
        return open(cls, started(host, cls));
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
}
