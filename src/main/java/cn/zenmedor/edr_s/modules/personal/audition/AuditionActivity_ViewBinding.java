/*
 * Binds AuditionActivity's title, tips and password views and routes back-icon taps to
 * onViewClicked. The constructor looks each id up under the source view, which defaults to the
 * window's decor view, and stores the result in the activity's fields. unbind reverses that: it
 * nulls the fields and removes the click listener. It may run once only, because a second call
 * throws.
 */
package cn.zenmedor.edr_s.modules.personal.audition;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.PasswordView;

public class AuditionActivity_ViewBinding implements Unbinder {
  private AuditionActivity target;

  /**
   * Keeps the back view so unbind can detach its listener after the activity's fields have been
   * cleared.
   */
  private View view7f0a019a;

  public AuditionActivity_ViewBinding(AuditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditionActivity_ViewBinding(final AuditionActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws here if the layout lacks the id or the view has a different type, so
    // layout and field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'viewPassword'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a019a = view;
    // Debounced, so rapid repeated taps produce one onViewClicked call rather than several back
    // presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuditionActivity target = this.target;
    // A null target means unbind already ran; throwing exposes a double unbind instead of letting
    // it silently clear nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.viewPassword = null;

    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
