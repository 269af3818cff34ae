/*
 * Connects MyWorksActivityV2's annotated fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns its field. It then
 * installs a debouncing listener that forwards clicks to onClick or onClickView. The clickable
 * views are also kept here so unbind can detach their listeners. unbind may run only once; a
 * second call throws.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class MyWorksActivityV2_ViewBinding implements Unbinder {
  private MyWorksActivityV2 target;

  private View tabSchoolWorksView;
  private View tabSearchView;
  private View uploadView;
  private View backView;

  public MyWorksActivityV2_ViewBinding(MyWorksActivityV2 target) {
    // Uses the window's decor view as the root, so ids resolve across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorksActivityV2_ViewBinding(final MyWorksActivityV2 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // A required lookup throws if the id is absent, and the message names the field and method
    // being bound.
    view = Utils.findRequiredView(source, R.id.tabSchoolWorks, "field 'tabSchoolWorks' and method 'onClick'");
    target.tabSchoolWorks = Utils.castView(view, R.id.tabSchoolWorks, "field 'tabSchoolWorks'", TextView.class);
    tabSchoolWorksView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabSearch, "field 'tabSearch' and method 'onClick'");
    target.tabSearch = Utils.castView(view, R.id.tabSearch, "field 'tabSearch'", TextView.class);
    tabSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; only its view is kept, to clear its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWorksActivityV2 target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tabSchoolWorks = null;
    target.tabSearch = null;
    target.iv_upload = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // activity.
    tabSchoolWorksView.setOnClickListener(null);
    tabSchoolWorksView = null;
    tabSearchView.setOnClickListener(null);
    tabSearchView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
