/*
 * Fills an IMMainFragment's tab layout and view pager fields from its root view, and sets them to
 * null again in unbind. Neither view gets a listener, so unbind only clears fields.
 */
package cn.zenmedor.edr_s.modules.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class IMMainFragment_ViewBinding implements Unbinder {
  private IMMainFragment target;

  @UiThread
  public IMMainFragment_ViewBinding(IMMainFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout has no view with that id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMainFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
