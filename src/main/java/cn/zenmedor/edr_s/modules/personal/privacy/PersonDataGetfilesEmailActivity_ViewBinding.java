/*
 * Binds the email-request screen's views and click handlers onto the activity's fields, and later
 * undoes that binding. The constructor looks up each view by id under a root view, casts it,
 * stores it on the target and attaches debounced click listeners. unbind clears those fields and
 * listeners, drops the target, and may run only once.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class PersonDataGetfilesEmailActivity_ViewBinding implements Unbinder {
  private PersonDataGetfilesEmailActivity target;

  /**
   * Kept only so unbind can detach the listeners from these exact views.
   */
  private View ivBackView;
  private View btGetfilesView;

  public PersonDataGetfilesEmailActivity_ViewBinding(PersonDataGetfilesEmailActivity target) {
    // With no root given, the lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataGetfilesEmailActivity_ViewBinding(final PersonDataGetfilesEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both handlers run on every back tap: onViewClicked first, then onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getfiles, "field 'btGetfiles' and method 'onClick'");
    target.btGetfiles = Utils.castView(view, R.id.bt_getfiles, "field 'btGetfiles'", TextView.class);
    btGetfilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonDataGetfilesEmailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.btGetfiles = null;
    target.et_email = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btGetfilesView.setOnClickListener(null);
    btGetfilesView = null;
  }
}
