/*
 * Binds the exhibition screen's views to the activity's fields and sends clicks to its onClick
 * method, using ButterKnife's runtime helpers. Each binding is required: Utils.findRequiredView
 * throws IllegalStateException if the id is missing from the layout. The four clickable views get
 * DebouncingOnClickListener wrappers, which drop repeated clicks that arrive in quick succession
 * before they reach onClick. unbind clears every field and listener, and works only once per
 * binding.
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

public class ExhibitionPagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the same object can have its fields cleared; a null value means it has
   * already been unbound.
   */
  private ExhibitionPagerActivity target;

  /**
   * Clickable views are kept separately from the target's fields so that unbind can detach their
   * listeners even after those fields are nulled.
   */
  private View ibBackView;
  private View ivLikeView;
  private View ivShareView;
  private View tvWorksIntroduceBtnView;

  public ExhibitionPagerActivity_ViewBinding(ExhibitionPagerActivity target) {
    // Searches from the window's decor view, so every view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitionPagerActivity_ViewBinding(final ExhibitionPagerActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // One local variable is reused for each clickable view, between finding it and attaching its
    // listener.
    View view;
    // The find and the cast are done as two steps here, unlike the plain fields, because the
    // untyped view is also needed for the listener and for later cleanup.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // All four listeners call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.containerBottomBar = Utils.findRequiredViewAsType(source, R.id.container_bottom_bar, "field 'containerBottomBar'", LinearLayout.class);
    target.containerBottomContent = Utils.findRequiredViewAsType(source, R.id.container_bottom_content, "field 'containerBottomContent'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWorksIntroduceBtn, "field 'tvWorksIntroduceBtn' and method 'onClick'");
    target.tvWorksIntroduceBtn = Utils.castView(view, R.id.tvWorksIntroduceBtn, "field 'tvWorksIntroduceBtn'", TextView.class);
    tvWorksIntroduceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWorksIntroduce = Utils.findRequiredViewAsType(source, R.id.tvWorksIntroduce, "field 'tvWorksIntroduce'", TextView.class);
    target.svVorksIntroduce = Utils.findRequiredViewAsType(source, R.id.svVorksIntroduce, "field 'svVorksIntroduce'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ExhibitionPagerActivity target = this.target;
    // A second unbind call fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners keeps the views from holding the anonymous classes, and through them
    // the activity, after unbind.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvWorksIntroduceBtnView.setOnClickListener(null);
    tvWorksIntroduceBtnView = null;
  }
}
