/*
 * Connects a WorksSquareHomeFragment to views under a given root: the constructor finds the tab
 * layout, the view pager and three clickable views, stores them in the fragment's fields, and
 * sends clicks on those three to the fragment's single onClick. unbind undoes this once, nulling
 * those fields and detaching the listeners; a second call throws.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class WorksSquareHomeFragment_ViewBinding implements Unbinder {
  private WorksSquareHomeFragment target;

  /**
   * These views are kept apart from the fragment's fields so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View tabSchoolWorksView;

  private View tabSearchView;

  private View ivUploadView;

  public WorksSquareHomeFragment_ViewBinding(final WorksSquareHomeFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an exception naming the quoted
    // field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tabSchoolWorks, "field 'tabSchoolWorks' and method 'onClick'");
    target.tabSchoolWorks = Utils.castView(view, R.id.tabSchoolWorks, "field 'tabSchoolWorks'", TextView.class);
    tabSchoolWorksView = view;
    // Debouncing drops a repeat click that arrives before the first is handled; all three views
    // share onClick, which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabSearch, "field 'tabSearch' and method 'onClick'");
    target.tabSearch = Utils.castView(view, R.id.tabSearch, "field 'tabSearch'", TextView.class);
    tabSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorksSquareHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call hits the guard above even if a step below throws.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tabSchoolWorks = null;
    target.tabSearch = null;
    target.iv_upload = null;

    tabSchoolWorksView.setOnClickListener(null);
    tabSchoolWorksView = null;
    tabSearchView.setOnClickListener(null);
    tabSearchView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
  }
}
