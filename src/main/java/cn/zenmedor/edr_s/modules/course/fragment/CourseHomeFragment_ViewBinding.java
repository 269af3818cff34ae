/*
 * Binds CourseHomeFragment's annotated fields to views found under the given root view, and sends
 * clicks on the curriculum-list button to onViewClicked. unbind nulls those fields and removes the
 * click listener. It can run only once: a second call throws IllegalStateException because target
 * is already null.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseHomeFragment_ViewBinding implements Unbinder {
  private CourseHomeFragment target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  private View view7f0a0166;

  public CourseHomeFragment_ViewBinding(final CourseHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_curriculum_list, "method 'onViewClicked'");
    view7f0a0166 = view;
    // The debouncing listener drops further taps that arrive before the pending click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mWebView = null;
    target.tv_hint = null;
    target.recyclerView = null;

    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
