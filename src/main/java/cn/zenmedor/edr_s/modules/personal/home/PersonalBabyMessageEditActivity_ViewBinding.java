/*
 * Connects PersonalBabyMessageEditActivity to its layout. The constructor finds each required view
 * in the source and assigns it to the activity's matching field. For the six clickable views, it
 * also sets a debouncing listener that forwards the click to the activity's onClick. Each
 * clickable view is kept in its own field so that unbind can detach its listener; unbind then
 * clears every activity field and every stored view, and may run only once.
 */
package cn.zenmedor.edr_s.modules.personal.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.CircleImageView;

public class PersonalBabyMessageEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private PersonalBabyMessageEditActivity target;

  /**
   * view7f0a0075 holds the bt_login view so that unbind can remove its listener.
   */
  private View view7f0a0075;

  /**
   * view7f0a0213 holds the ll_babyboy view for listener removal in unbind.
   */
  private View view7f0a0213;

  /**
   * view7f0a0215 holds the ll_babygirl view for listener removal in unbind.
   */
  private View view7f0a0215;

  /**
   * view7f0a004e holds the age_time view for listener removal in unbind.
   */
  private View view7f0a004e;

  /**
   * view7f0a0162 holds the ib_back view for listener removal in unbind.
   */
  private View view7f0a0162;

  /**
   * view7f0a009c holds the cir_user view for listener removal in unbind.
   */
  private View view7f0a009c;

  /**
   * Binds against the activity window's decor view, so the layout must already be set on the
   * activity when this runs.
   */
  @UiThread
  public PersonalBabyMessageEditActivity_ViewBinding(PersonalBabyMessageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalBabyMessageEditActivity_ViewBinding(final PersonalBabyMessageEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted field name appears in that error.
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", Guideline.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
    // Lookup and type cast are separate steps here so that the same view can be both stored in a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    view7f0a0075 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so repeated taps in that window reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_babyboy, "field 'llBabyboy' and method 'onClick'");
    target.llBabyboy = Utils.castView(view, R.id.ll_babyboy, "field 'llBabyboy'", LinearLayout.class);
    view7f0a0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_babygirl, "field 'llBabygirl' and method 'onClick'");
    target.llBabygirl = Utils.castView(view, R.id.ll_babygirl, "field 'llBabygirl'", LinearLayout.class);
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.tvAgetime = Utils.findRequiredViewAsType(source, R.id.tv_agetime, "field 'tvAgetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_time, "field 'ageTime' and method 'onClick'");
    target.ageTime = Utils.castView(view, R.id.age_time, "field 'ageTime'", LinearLayout.class);
    view7f0a004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'onClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    view7f0a0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cir_user, "field 'cirUser' and method 'onClick'");
    target.cirUser = Utils.castView(view, R.id.cir_user, "field 'cirUser'", CircleImageView.class);
    view7f0a009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalBabyMessageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.topLine = null;
    target.tvNickname = null;
    target.etNickName = null;
    target.etPhone = null;
    target.layoutNickname = null;
    target.btLogin = null;
    target.tv_title = null;
    target.llBabyboy = null;
    target.llBabygirl = null;
    target.tvAgetime = null;
    target.ageTime = null;
    target.ib_back = null;
    target.cirUser = null;
    target.tvPhone = null;
    target.layoutPhone = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds a
    // listener that captured the activity.
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
    view7f0a004e.setOnClickListener(null);
    view7f0a004e = null;
    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
    view7f0a009c.setOnClickListener(null);
    view7f0a009c = null;
  }
}
