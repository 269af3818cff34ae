/*
 * Binds ChattingRecordActivity's tab strip and pager fields to layout views and routes back-button
 * clicks through a debouncing listener to onViewClicked, which takes no argument. unbind reverses
 * this once, clearing the activity's fields and detaching the listener; a second call throws.
 */
package cn.zenmedor.edr_s.modules.im.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class ChattingRecordActivity_ViewBinding implements Unbinder {
  private ChattingRecordActivity target;

  private View view2131362096;

  @UiThread
  public ChattingRecordActivity_ViewBinding(ChattingRecordActivity target) {
    // The decor view is the lookup root when no explicit source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChattingRecordActivity_ViewBinding(final ChattingRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131362096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener releases the reference it holds to the activity.
    view2131362096.setOnClickListener(null);
    view2131362096 = null;
  }
}
