package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.course.fragment.CourseHomeFragment;
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

    /** Lays the list out and returns the row at this adapter position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The view of the pager's fragment at this position. */
    static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The rows the list holds (its footer aside). */
    static int count(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Taps a view of a row, then lets the main looper run what the tap posted. */
    static void tap(RecyclerView rv, int position, int viewId) {
        View row = row(rv, position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the screen started last; fails unless it is of this class. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }
}
