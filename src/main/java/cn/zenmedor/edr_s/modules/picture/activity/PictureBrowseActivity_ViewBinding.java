/*
 * Connects PictureBrowseActivity's views to its fields and click handler. The constructor finds
 * the save button and the pager in a root view, assigns them, and routes clicks on save and back
 * to onClick through debouncing listeners. unbind undoes all of this, once.
 */
package cn.zenmedor.edr_s.modules.picture.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class PictureBrowseActivity_ViewBinding implements Unbinder {
  private PictureBrowseActivity target;

  /**
   * Kept only so that unbind can remove the save view's click listener.
   */
  private View view7f0a036c;

  /**
   * Kept only so that unbind can remove the back view's click listener.
   */
  private View view7f0a0162;

  @UiThread
  public PictureBrowseActivity_ViewBinding(PictureBrowseActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBrowseActivity_ViewBinding(final PictureBrowseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of on first use.
    view = Utils.findRequiredView(source, R.id.tb_save, "field 'tbSave' and method 'onClick'");
    target.tbSave = Utils.castView(view, R.id.tb_save, "field 'tbSave'", TextView.class);
    view7f0a036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view7f0a0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureBrowseActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSave = null;
    target.viewPager = null;

    view7f0a036c.setOnClickListener(null);
    view7f0a036c = null;
    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
  }
}
