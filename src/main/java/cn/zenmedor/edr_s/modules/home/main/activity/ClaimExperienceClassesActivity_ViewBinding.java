/*
 * Connects ClaimExperienceClassesActivity to its layout with ButterKnife. The constructor looks up
 * the title view and the four input views and stores them in the activity's fields. It then routes
 * clicks on the submit and back views to onClickView through debouncing listeners. unbind reverses
 * all of this and may be called only once.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ClaimExperienceClassesActivity_ViewBinding implements Unbinder {
  private ClaimExperienceClassesActivity target;

  private View view7f0a0370;

  private View view7f0a019a;

  public ClaimExperienceClassesActivity_ViewBinding(ClaimExperienceClassesActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClaimExperienceClassesActivity_ViewBinding(final ClaimExperienceClassesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these views fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.etOrderNumber, "field 'etOrderNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_submit, "method 'onClickView'");
    // The view is kept in a field so that unbind can later remove its click listener.
    view7f0a0370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClaimExperienceClassesActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.etPhone = null;
    target.etOrderNumber = null;
    target.etName = null;
    target.etAge = null;

    view7f0a0370.setOnClickListener(null);
    view7f0a0370 = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
