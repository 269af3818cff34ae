/*
 * Finds each view the activity binds by id in its hierarchy, stores it in the matching field, and
 * routes taps on the back button to the activity's onClick. unbind undoes both by clearing the
 * fields and the click listener, and it may be called only once.
 */
package cn.zenmedor.edr_s.modules.personal.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.personal.test.widget.DeviceTestIndicator;
import cn.zenmedor.edr_s.widget.NoSlideViewPager;

public class DeviceTestActivity_ViewBinding implements Unbinder {
  private DeviceTestActivity target;

  private View viewIvBack;

  public DeviceTestActivity_ViewBinding(DeviceTestActivity target) {
    // With no explicit root, the search runs in the window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceTestActivity_ViewBinding(final DeviceTestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorStep = Utils.findRequiredViewAsType(source, R.id.indicator_step, "field 'indicatorStep'", DeviceTestIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSlideViewPager.class);
    // This is a required lookup: a missing id fails with an error that names this field and
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    viewIvBack = view;
    // The debouncing listener drops further taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_device_check = Utils.findRequiredViewAsType(source, R.id.ll_device_check, "field 'll_device_check'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvCirMic = Utils.findRequiredViewAsType(source, R.id.tv_cir_mic, "field 'tvCirMic'", TextView.class);
    target.tvCirFinsh = Utils.findRequiredViewAsType(source, R.id.tv_cir_finsh, "field 'tvCirFinsh'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceTestActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorStep = null;
    target.viewPager = null;
    target.iv_back = null;
    target.ll_device_check = null;
    target.constraintLayout = null;
    target.tvCirMic = null;
    target.tvCirFinsh = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
