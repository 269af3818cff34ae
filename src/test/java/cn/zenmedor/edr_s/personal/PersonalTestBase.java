package cn.zenmedor.edr_s.personal;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.personal.home.PersonalHomeFragment;

/** The me tab in a host activity. */
public abstract class PersonalTestBase extends ServerTestBase {

    protected AppCompatActivity host;

    /** The me tab, shown (as the main screen's pager shows it) and loaded. */
    protected View openMeTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        PersonalHomeFragment me = new PersonalHomeFragment();
        me.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        awaitRequests();
        return me.getView();
    }
}
