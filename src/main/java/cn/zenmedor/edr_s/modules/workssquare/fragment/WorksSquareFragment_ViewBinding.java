/*
 * Binds WorksSquareFragment's banner, pager and tab layout fields to the views in its layout, and
 * nulls them again on unbind.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

public class WorksSquareFragment_ViewBinding implements Unbinder {
  private WorksSquareFragment target;

  public WorksSquareFragment_ViewBinding(WorksSquareFragment target, View source) {
    this.target = target;

    // BannerViewPager is looked up by its raw class, so the field's BannerBean type argument is
    // not checked here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    WorksSquareFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
