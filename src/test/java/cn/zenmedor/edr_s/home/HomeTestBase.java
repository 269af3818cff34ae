package cn.zenmedor.edr_s.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import cn.zenmedor.edr_s.ServerTestBase;

/** Opens the area's screens against the stand-in server and works their lists as a user would. */
public abstract class HomeTestBase extends ServerTestBase {

    /** Shows the fragment in a plain host as a pager shows its current page. */
    static <T extends Fragment> T show(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        awaitRequests();
        return fragment;
    }

    /** The screen the last tap opened (and forgets it). */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    static String target(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    /** Lays the list out and taps the row at position (or its child viewId when not 0). */
    static void tapRow(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        tap(viewId == 0 ? row : row.findViewById(viewId));
    }

    /** The rows a list's adapter holds (without header or footer). */
    static int rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    static int count(String key) {
        return server.list(key).size();
    }

    static JsonObject last(String key) {
        JsonElement e = server.list(key).get(server.list(key).size() - 1);
        return e.getAsJsonObject();
    }
}
