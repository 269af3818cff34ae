/*
 * Puts two fragments, one for videos and one for pictures, into a ViewPager behind a TabLayout,
 * and closes on the back arrow. All of the work happens in initView. initData is empty.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.adapter.CourseMultiMediaFragmentAdapter;
import cn.zenmedor.edr_s.modules.course.fragment.PlayBackContentFragment;
import cn.zenmedor.edr_s.modules.course.fragment.PlayBackContentPicFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host of a lesson's playback contents (videos and pictures), opened from CourseListActivity,
 * which writes the lesson into the prefs the two fragments read.
 */
public class PlayBackContentActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_and_picture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list order must match the order of the titles given to the adapter: index 0 is the
        // video page and index 1 is the picture page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PlayBackContentFragment());
        fragments.add(new PlayBackContentPicFragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older setUserVisibleHint calls, so the pages
        // learn that they became visible through that hint and not only through onResume.
        viewPager.setAdapter(new CourseMultiMediaFragmentAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments, Arrays.asList("视频", "图片")));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // onBackPressed runs the normal back handling, not a direct finish.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Empty: the activity itself loads nothing.
     */
    @Override
    protected void initData() {
    }
}
