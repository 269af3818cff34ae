/*
 * Binds a StudentGoodWorksTypesFragment's tab layout and view pager fields to the views in its
 * layout, and nulls them again on unbind.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class StudentGoodWorksTypesFragment_ViewBinding implements Unbinder {
  private StudentGoodWorksTypesFragment target;

  /**
   * Each lookup throws an exception that names the field if the id is missing or the view has
   * another type, so the layout must hold both views.
   */
  public StudentGoodWorksTypesFragment_ViewBinding(StudentGoodWorksTypesFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentGoodWorksTypesFragment target = this.target;
    // The first unbind clears target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
