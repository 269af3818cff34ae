/*
 * Binds the tab layout and view pager into the multimedia activity's fields. It also routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches that listener, and it works only once.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class CourseMultiMediaActivity_ViewBinding implements Unbinder {
  private CourseMultiMediaActivity target;

  private View ivBackView;

  public CourseMultiMediaActivity_ViewBinding(CourseMultiMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseMultiMediaActivity_ViewBinding(final CourseMultiMediaActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back button is bound only to the method, so its view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourseMultiMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
