package cn.zenmedor.edr_s.course;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.course.fragment.CourseHomeFragment;
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;

import org.robolectric.Robolectric;

/** Course tests: list rows as the user sees them, taps, and the screen a tap opens. */
public abstract class CourseTestBase extends ServerTestBase {

    MainActivity main;

    /** The course tab of the main screen, selected as the user does. */
    View openCourseTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        awaitRequests();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        awaitRequests();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseHomeFragment) return f.getView();
        }
        throw new AssertionError("no course tab");
    }

    /** The view of the pager's fragment at this position. */
    static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Taps a view of a row. */
    static void tap(RecyclerView rv, int position, int viewId) {
        View row = row(rv, position);
        tap(viewId == 0 ? row : row.findViewById(viewId));
    }
}
