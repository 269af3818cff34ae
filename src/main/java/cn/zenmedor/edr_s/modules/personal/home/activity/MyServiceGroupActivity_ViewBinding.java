/*
 * Connects MyServiceGroupActivity's annotated fields and back-icon handler to views found under a
 * root view, and releases them in unbind.
 */
package cn.zenmedor.edr_s.modules.personal.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class MyServiceGroupActivity_ViewBinding implements Unbinder {
  private MyServiceGroupActivity target;

  private View view7f0a019a;

  public MyServiceGroupActivity_ViewBinding(MyServiceGroupActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceGroupActivity_ViewBinding(final MyServiceGroupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the error
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a019a = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyServiceGroupActivity target = this.target;
    // A second unbind throws, because clearing target marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
