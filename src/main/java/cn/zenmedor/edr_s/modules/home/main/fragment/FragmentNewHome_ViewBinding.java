/*
 * Wires a FragmentNewHome to its inflated layout. The constructor looks up each view by id, stores
 * the typed ones in the fragment's fields, and attaches debounced click listeners that all forward
 * to the fragment's single onClick(View). Views that take clicks are also kept in this object's
 * own fields, because two of them (ll_customer_service and ll_more_curriculum) have no fragment
 * field. unbind may run only once: it nulls the fragment's view fields and removes the six
 * listeners, and a second call throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.home.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentNewHome_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FragmentNewHome target;

  /**
   * References to the six clickable views, held so unbind can detach their listeners, including
   * the two views the fragment has no field for.
   */
  private View llPrivateClubMoreView;
  private View llGrowthChangeMoreView;
  private View llEverybodySayMoreView;
  private View ivNoticeView;
  private View llCustomerServiceView;
  private View llMoreCurriculumView;

  /**
   * source is the root to search. Every lookup here is required, so a layout missing any of these
   * ids makes the constructor throw, and the quoted description names the field or method in the
   * error. target is final because each anonymous listener captures it.
   */
  public FragmentNewHome_ViewBinding(final FragmentNewHome target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_view_growth_change = Utils.findRequiredViewAsType(source, R.id.recycler_view_growth_change, "field 'recyclerView_view_growth_change'", RecyclerView.class);
    target.recycler_view_private_club = Utils.findRequiredViewAsType(source, R.id.recycler_view_private_club, "field 'recycler_view_private_club'", RecyclerView.class);
    target.recycler_view_free_audition = Utils.findRequiredViewAsType(source, R.id.recycler_view_free_audition, "field 'recycler_view_free_audition'", RecyclerView.class);
    target.recycler_everybody_say = Utils.findRequiredViewAsType(source, R.id.recycler_everybody_say, "field 'recycler_everybody_say'", RecyclerView.class);
    target.recycler_curriculum_show = Utils.findRequiredViewAsType(source, R.id.recycler_curriculum_show, "field 'recycler_curriculum_show'", RecyclerView.class);
    // Clickable views take two steps: findRequiredView gets a plain View, then castView checks it
    // against the field's type, so a wrong widget type in the layout fails here rather than later
    // at use.
    view = Utils.findRequiredView(source, R.id.ll_private_club_more, "field 'll_private_club_more' and method 'onClick'");
    target.ll_private_club_more = Utils.castView(view, R.id.ll_private_club_more, "field 'll_private_club_more'", LinearLayout.class);
    llPrivateClubMoreView = view;
    // Every listener calls the same onClick, so the fragment must tell the sources apart by
    // clickedView's id; the debouncing happens in DebouncingOnClickListener before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_growth_change_more, "field 'll_growth_change_more' and method 'onClick'");
    target.ll_growth_change_more = Utils.castView(view, R.id.ll_growth_change_more, "field 'll_growth_change_more'", LinearLayout.class);
    llGrowthChangeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_everybody_say_more, "field 'll_everybody_say_more' and method 'onClick'");
    target.ll_everybody_say_more = Utils.castView(view, R.id.ll_everybody_say_more, "field 'll_everybody_say_more'", LinearLayout.class);
    llEverybodySayMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mViewPager'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'iv_notice' and method 'onClick'");
    target.iv_notice = Utils.castView(view, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the listener is bound here; the fragment gets no field for this view, so
    // llCustomerServiceView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onClick'");
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_curriculum, "method 'onClick'");
    llMoreCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNewHome target = this.target;
    // Reading the field into a local first lets this.target be cleared before the fragment's
    // fields are, and a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView_view_growth_change = null;
    target.recycler_view_private_club = null;
    target.recycler_view_free_audition = null;
    target.recycler_everybody_say = null;
    target.recycler_curriculum_show = null;
    target.ll_private_club_more = null;
    target.ll_growth_change_more = null;
    target.ll_everybody_say_more = null;
    target.refreshLayout = null;
    target.mViewPager = null;
    target.iv_notice = null;

    // The anonymous listeners capture target, so clearing them drops the views' hold on the
    // fragment; each field is then nulled so this object keeps no view alive.
    llPrivateClubMoreView.setOnClickListener(null);
    llPrivateClubMoreView = null;
    llGrowthChangeMoreView.setOnClickListener(null);
    llGrowthChangeMoreView = null;
    llEverybodySayMoreView.setOnClickListener(null);
    llEverybodySayMoreView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llMoreCurriculumView.setOnClickListener(null);
    llMoreCurriculumView = null;
  }
}
