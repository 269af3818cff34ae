/*
 * Binds the activity's annotated view fields and click handler to a view tree. The constructor
 * looks up each of the fourteen fields by id and casts it to its declared type. ButterKnife's
 * Utils throws if a required view is missing or has the wrong type. Each of the four clickable
 * views gets a DebouncingOnClickListener that forwards to target.onClick, which collapses rapid
 * repeated clicks. The views are kept so that unbind can later clear both the fields and the
 * listeners.
 */
package cn.zenmedor.edr_s.modules.workssquare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class WorkPagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private WorkPagerActivity target;

  /**
   * Kept only so unbind can detach the listener that was set on this view.
   */
  private View ibBackClickable;
  private View ivLikeClickable;
  private View ivShareClickable;
  private View tvWorksIntroduceBtnClickable;

  public WorkPagerActivity_ViewBinding(WorkPagerActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs; otherwise the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPagerActivity_ViewBinding(final WorkPagerActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the untyped view
    // so the click listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    ibBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so onClick can tell the source from getId.
        target.onClick(clicked);
      }
    });
    target.containerBottomBar = Utils.findRequiredViewAsType(source, R.id.container_bottom_bar, "field 'containerBottomBar'", LinearLayout.class);
    target.containerBottomContent = Utils.findRequiredViewAsType(source, R.id.container_bottom_content, "field 'containerBottomContent'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWorksIntroduceBtn, "field 'tvWorksIntroduceBtn' and method 'onClick'");
    target.tvWorksIntroduceBtn = Utils.castView(view, R.id.tvWorksIntroduceBtn, "field 'tvWorksIntroduceBtn'", TextView.class);
    tvWorksIntroduceBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWorksIntroduce = Utils.findRequiredViewAsType(source, R.id.tvWorksIntroduce, "field 'tvWorksIntroduce'", TextView.class);
    target.svVorksIntroduce = Utils.findRequiredViewAsType(source, R.id.svVorksIntroduce, "field 'svVorksIntroduce'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WorkPagerActivity target = this.target;
    // A second call to unbind throws, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding; any later use of
    // these fields in the activity sees null.
    target.container = null;
    target.viewPager = null;
    target.ibBack = null;
    target.containerBottomBar = null;
    target.containerBottomContent = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivLike = null;
    target.tvShareNum = null;
    target.ivShare = null;
    target.tvDesc = null;
    target.tvWorksIntroduceBtn = null;
    target.tvWorksIntroduce = null;
    target.svVorksIntroduce = null;

    // Clearing the listeners drops their references to the target, so a click after unbinding does
    // not reach onClick.
    ibBackClickable.setOnClickListener(null);
    ibBackClickable = null;
    ivLikeClickable.setOnClickListener(null);
    ivLikeClickable = null;
    ivShareClickable.setOnClickListener(null);
    ivShareClickable = null;
    tvWorksIntroduceBtnClickable.setOnClickListener(null);
    tvWorksIntroduceBtnClickable = null;
  }
}
