/*
 * Binds the EarShopActivity layout to that activity's view fields and sends taps on seven views to
 * its click handlers, using ButterKnife's lookup helpers. The constructor does every lookup at
 * once and fails fast when a required id is missing or has the wrong view type. Each view that
 * gets a listener is also kept in a private reference so unbind can detach it later. After unbind
 * the activity's view fields are null and the listeners are gone, and a second call throws.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.home.earshop.view.ViewPagerForScrollView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class EarShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private EarShopActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners; there is one
   * per setOnClickListener call below.
   */
  private View ivBackViewRef;
  private View layoutMystarViewRef;
  private View llTaskViewRef;
  private View llLayoutViewRef;
  private View bannerViewRef;
  private View llRvGoneViewRef;
  private View llRvActivityGoneViewRef;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public EarShopActivity_ViewBinding(EarShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root is passed separately, so the same lookups can search any view tree that holds these
   * ids.
   */
  public EarShopActivity_ViewBinding(final EarShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Only the back button is routed to onViewClicked; every other tappable view below goes to
    // onClick, which must tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackViewRef = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mystar, "field 'layoutMystar' and method 'onClick'");
    target.layoutMystar = Utils.castView(view, R.id.layout_mystar, "field 'layoutMystar'", LinearLayout.class);
    layoutMystarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    llTaskViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvDailyTasks = Utils.findRequiredViewAsType(source, R.id.rv_daily_tasks, "field 'rvDailyTasks'", RecyclerView.class);
    target.rvActivityTask = Utils.findRequiredViewAsType(source, R.id.rv_activity_task, "field 'rvActivityTask'", RecyclerView.class);
    target.rvOtherTasks = Utils.findRequiredViewAsType(source, R.id.rv_other_tasks, "field 'rvOtherTasks'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'llLayout' and method 'onClick'");
    target.llLayout = Utils.castView(view, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    llLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner view is stored in the field mViewPager, and its taps also go to onClick.
    view = Utils.findRequiredView(source, R.id.banner_view, "field 'mViewPager' and method 'onClick'");
    target.mViewPager = Utils.castView(view, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    bannerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rv_gone, "field 'll_rv_gone' and method 'onClick'");
    target.ll_rv_gone = Utils.castView(view, R.id.ll_rv_gone, "field 'll_rv_gone'", LinearLayout.class);
    llRvGoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_tv_gone = Utils.findRequiredViewAsType(source, R.id.ll_tv_gone, "field 'll_tv_gone'", LinearLayout.class);
    target.Image_tv_gone = Utils.findRequiredViewAsType(source, R.id.image_tv_gone, "field 'Image_tv_gone'", ImageView.class);
    target.Tv_rv_hint = Utils.findRequiredViewAsType(source, R.id.tv_rv_hint, "field 'Tv_rv_hint'", TextView.class);
    target.Image_tv_visiable = Utils.findRequiredViewAsType(source, R.id.image_tv_visiable, "field 'Image_tv_visiable'", ImageView.class);
    target.ll_tv_activity_gone = Utils.findRequiredViewAsType(source, R.id.ll_tv_activity_gone, "field 'll_tv_activity_gone'", LinearLayout.class);
    target.image_tv_activity_gone = Utils.findRequiredViewAsType(source, R.id.image_tv_activity_gone, "field 'image_tv_activity_gone'", ImageView.class);
    target.tv_rv_activity_hint = Utils.findRequiredViewAsType(source, R.id.tv_rv_activity_hint, "field 'tv_rv_activity_hint'", TextView.class);
    target.image_tv_activity_visiable = Utils.findRequiredViewAsType(source, R.id.image_tv_activity_visiable, "field 'image_tv_activity_visiable'", ImageView.class);
    // This container gets a listener but no field in the activity, so llRvActivityGoneViewRef is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_rv_activity_gone, "method 'onClick'");
    llRvActivityGoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EarShopActivity target = this.target;
    // On the first call target is cleared, so this check makes every later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding drops its hold on the activity before the fields are reset.
    this.target = null;

    // From here on the activity's view fields read as null, so any code touching them after unbind
    // must expect that.
    target.viewPager = null;
    target.tabLayout = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tvStarNum = null;
    target.layoutMystar = null;
    target.llTask = null;
    target.rvDailyTasks = null;
    target.rvActivityTask = null;
    target.rvOtherTasks = null;
    target.llLayout = null;
    target.mViewPager = null;
    target.ll_rv_gone = null;
    target.refreshLayout = null;
    target.ll_tv_gone = null;
    target.Image_tv_gone = null;
    target.Tv_rv_hint = null;
    target.Image_tv_visiable = null;
    target.ll_tv_activity_gone = null;
    target.image_tv_activity_gone = null;
    target.tv_rv_activity_hint = null;
    target.image_tv_activity_visiable = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    layoutMystarViewRef.setOnClickListener(null);
    layoutMystarViewRef = null;
    llTaskViewRef.setOnClickListener(null);
    llTaskViewRef = null;
    llLayoutViewRef.setOnClickListener(null);
    llLayoutViewRef = null;
    bannerViewRef.setOnClickListener(null);
    bannerViewRef = null;
    llRvGoneViewRef.setOnClickListener(null);
    llRvGoneViewRef = null;
    llRvActivityGoneViewRef.setOnClickListener(null);
    llRvActivityGoneViewRef = null;
  }
}
