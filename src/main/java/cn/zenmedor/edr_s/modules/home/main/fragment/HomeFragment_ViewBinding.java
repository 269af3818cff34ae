/*
 * Connects a HomeFragment to its layout. The constructor finds every view by id, writes the typed
 * ones into the fragment's @BindView fields, and gives three views debounced click listeners that
 * call onViewClicked. unbind may run only once: it nulls those fields and removes the three
 * listeners, and a second call throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.home.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.NestedRecyclerView;
import cn.zenmedor.edr_s.widget.banner.BannerIndicator;
import cn.zenmedor.edr_s.widget.banner.BannerViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Clickable views kept for unbind; iv_witness_change has no fragment field, so witnessChangeView
   * is its only reference.
   */
  private View ivEdrIconView;
  private View ivNoticeView;
  private View witnessChangeView;

  /**
   * Every lookup is required: if the layout lacks any of these ids, construction throws and the
   * quoted description names the field or method.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_edr_icon, "field 'ivEdrIcon' and method 'onViewClicked'");
    target.ivEdrIcon = Utils.castView(view, R.id.iv_edr_icon, "field 'ivEdrIcon'", ImageView.class);
    ivEdrIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Uses the app's own BannerViewPager imported above, matching the type of the fragment's
    // viewPagerBanner field.
    target.viewPagerBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner, "field 'viewPagerBanner'", BannerViewPager.class);
    target.indicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicatorBanner'", BannerIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NestedRecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // layoutBanner is declared as a plain View, so no cast is needed.
    target.layoutBanner = Utils.findRequiredView(source, R.id.layout_banner, "field 'layoutBanner'");
    view = Utils.findRequiredView(source, R.id.iv_witness_change, "method 'onViewClicked'");
    witnessChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdrIcon = null;
    target.ivNotice = null;
    target.viewPagerBanner = null;
    target.indicatorBanner = null;
    target.recyclerView = null;
    target.recyclerViewRecommend = null;
    target.refreshLayout = null;
    target.layoutBanner = null;

    // Removing the listeners drops their captured reference to the fragment before the view
    // references are cleared.
    ivEdrIconView.setOnClickListener(null);
    ivEdrIconView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    witnessChangeView.setOnClickListener(null);
    witnessChangeView = null;
  }
}
