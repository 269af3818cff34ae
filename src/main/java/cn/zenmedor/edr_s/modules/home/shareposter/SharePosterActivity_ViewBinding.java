/*
 * Binds the activity's views by resource ID into its fields and sends clicks from six of those
 * views to its single onClick method. Every lookup happens in the constructor, so a view missing
 * from the layout, or of the wrong type, fails at bind time and not at first use. The six
 * clickable views are also kept here so that unbind can detach their listeners after it clears the
 * activity's fields. unbind can run only once, because it releases the target first.
 */
package cn.zenmedor.edr_s.modules.home.shareposter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.google.android.material.tabs.TabLayout;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  private View ivBackView;

  private View tvShareItemView;

  private View llWechatView;

  private View llFriendshareView;

  private View llQqShareView;

  private View llSavePhoneView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public SharePosterActivity_ViewBinding(SharePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The error text names both the field and onClick, so a missing view points to the binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here only so that unbind can remove this listener later.
    ivBackView = view;
    // The ButterKnife debouncing listener drops repeat taps that arrive before the previous click
    // is handled. Each share button gets the same guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_item, "field 'tv_share_item' and method 'onClick'");
    target.tv_share_item = Utils.castView(view, R.id.tv_share_item, "field 'tv_share_item'", TextView.class);
    tvShareItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_share_item = Utils.findRequiredViewAsType(source, R.id.ll_share_item, "field 'll_share_item'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friendshare, "field 'llFriendshare' and method 'onClick'");
    target.llFriendshare = Utils.castView(view, R.id.ll_friendshare, "field 'llFriendshare'", LinearLayout.class);
    llFriendshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_share, "field 'llQqShare' and method 'onClick'");
    target.llQqShare = Utils.castView(view, R.id.ll_qq_share, "field 'llQqShare'", LinearLayout.class);
    llQqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "field 'llSavePhone' and method 'onClick'");
    target.llSavePhone = Utils.castView(view, R.id.ll_save_phone, "field 'llSavePhone'", LinearLayout.class);
    llSavePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both containers are bound without click handling. createViewBitmap draws viewPagerContainer,
    // so it must exist in the layout.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'viewPagerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so a second call hits the null check and throws instead of
    // nulling fields twice.
    SharePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.ivBack = null;
    target.tv_title = null;
    target.tv_share_item = null;
    target.ll_share_item = null;
    target.llLayout = null;
    target.llWechat = null;
    target.llFriendshare = null;
    target.llQqShare = null;
    target.llSavePhone = null;
    target.ll_container = null;
    target.viewPagerContainer = null;

    // Listeners are removed from the kept views because the activity fields have already been set
    // to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareItemView.setOnClickListener(null);
    tvShareItemView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llFriendshareView.setOnClickListener(null);
    llFriendshareView = null;
    llQqShareView.setOnClickListener(null);
    llQqShareView = null;
    llSavePhoneView.setOnClickListener(null);
    llSavePhoneView = null;
  }
}
