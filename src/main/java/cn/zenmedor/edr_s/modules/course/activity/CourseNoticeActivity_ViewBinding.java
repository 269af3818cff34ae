/*
 * Looks up the notice screen's views under a root view, stores them in the activity's fields, and
 * attaches a click handler to the container and to the back arrow. The constructor does all of the
 * binding at once. unbind reverses it: it clears the fields and detaches both listeners, and a
 * second call throws. The two clickable views are also held in this object's own fields, so unbind
 * can still reach them after the activity's fields are nulled.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CourseNoticeActivity's views; clicks on the back button and the video container go to
 * onClick(View).
 */
public class CourseNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the binding as already
   * cleared.
   */
  private CourseNoticeActivity target;

  /**
   * Held here so that unbind can remove the listener from the same view it was set on.
   */
  private View containerView;

  private View ivBackView;

  public CourseNoticeActivity_ViewBinding(CourseNoticeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CourseNoticeActivity_ViewBinding(final CourseNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'ivVideoBg'", ImageView.class);
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // A view used both as a field and as a click source is found once, then cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", ConstraintLayout.class);
    containerView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseNoticeActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind ends up here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.ivVideoBg = null;
    target.ivPlayPause = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.container = null;
    target.ivBack = null;

    // The anonymous listeners capture target, so detaching them drops the views' references to the
    // activity.
    containerView.setOnClickListener(null);
    containerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
