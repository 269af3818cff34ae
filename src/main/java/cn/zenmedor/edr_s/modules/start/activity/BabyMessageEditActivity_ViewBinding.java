/*
 * Wires a BabyMessageEditActivity to its layout views. The constructors look up each required view
 * by id, store it in the activity's fields, and attach click listeners that forward to the
 * activity's single onClick(View) handler. The five clickable views are also kept here so that
 * unbind can detach their listeners. unbind works once: afterwards the activity's view fields are
 * null and any further call throws.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class BabyMessageEditActivity_ViewBinding implements Unbinder {
  private BabyMessageEditActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach the view to remove its
   * listener after the activity's fields have been nulled.
   */
  private View btLoginClickView;

  private View llBabyboyClickView;

  private View llBabygirlClickView;

  private View ageTimeClickView;

  private View ivBackClickView;

  /**
   * Searches from the window's decor view, so it must run after setContentView; otherwise the
   * required-view lookups below throw.
   */
  public BabyMessageEditActivity_ViewBinding(BabyMessageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyMessageEditActivity_ViewBinding(final BabyMessageEditActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given type.
    // The quoted text only names the field in that error message.
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", Guideline.class);
    target.tvBabymsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_babymsg_title, "field 'tvBabymsgTitle'", TextView.class);
    target.tvBabywelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_babywelcome_title, "field 'tvBabywelcomeTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
    View view;
    // A clickable view is fetched untyped first, so the same reference can be cast into the
    // activity field and also given a listener. The description names both the field and the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, which has to tell them apart by the id of
        // the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_babyboy, "field 'llBabyboy' and method 'onClick'");
    target.llBabyboy = Utils.castView(view, R.id.ll_babyboy, "field 'llBabyboy'", LinearLayout.class);
    llBabyboyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_babygirl, "field 'llBabygirl' and method 'onClick'");
    target.llBabygirl = Utils.castView(view, R.id.ll_babygirl, "field 'llBabygirl'", LinearLayout.class);
    llBabygirlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgetime = Utils.findRequiredViewAsType(source, R.id.tv_agetime, "field 'tvAgetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_time, "field 'ageTime' and method 'onClick'");
    target.ageTime = Utils.castView(view, R.id.age_time, "field 'ageTime'", LinearLayout.class);
    ageTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyMessageEditActivity target = this.target;
    // The first call nulls target, so a repeat call fails fast here instead of reaching click-view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.tvBabymsgTitle = null;
    target.tvBabywelcomeTitle = null;
    target.tvNickname = null;
    target.etNickName = null;
    target.layoutNickname = null;
    target.btLogin = null;
    target.llBabyboy = null;
    target.llBabygirl = null;
    target.tvAgetime = null;
    target.ageTime = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding a reference to the activity.
    btLoginClickView.setOnClickListener(null);
    btLoginClickView = null;
    llBabyboyClickView.setOnClickListener(null);
    llBabyboyClickView = null;
    llBabygirlClickView.setOnClickListener(null);
    llBabygirlClickView = null;
    ageTimeClickView.setOnClickListener(null);
    ageTimeClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
