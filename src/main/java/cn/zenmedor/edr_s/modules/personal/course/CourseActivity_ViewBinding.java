/*
 * Binds CourseActivity's list, refresh layout, title and back icon, and routes taps on the back
 * icon to onViewClicked. The constructor finds each view under the source view, which defaults to
 * the window's decor view, and assigns it to the matching field. It also attaches one debounced
 * listener that passes the tapped view on. unbind nulls those fields and detaches the listener. It
 * throws if the bindings were already cleared.
 */
package cn.zenmedor.edr_s.modules.personal.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 个人设置 已上课程
 */
public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View view7f0a019a;

  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup of iv_back serves both the ivBack field and the click binding; the
    // description names both for Butter Knife's error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view found for iv_back is an ImageView before storing it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is forwarded because onViewClicked chooses its action by switching on
        // the view's id.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.ivBack = null;

    // The listener captures the activity, so it is detached here as well as the fields being
    // cleared.
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
