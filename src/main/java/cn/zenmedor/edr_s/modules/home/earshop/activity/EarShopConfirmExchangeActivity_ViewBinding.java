/*
 * Binds the EarShopConfirmExchangeActivity layout to its view fields and sends taps on the back
 * button, address row and submit button to the activity's onClick, which branches on the view id.
 * All lookups happen once in the constructor and fail when an id is missing or has the wrong type.
 * The three tappable views are kept so unbind can detach their listeners. unbind clears the
 * activity's view fields and listeners, and throws if called a second time.
 */
package cn.zenmedor.edr_s.modules.home.earshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class EarShopConfirmExchangeActivity_ViewBinding implements Unbinder {
  private EarShopConfirmExchangeActivity target;

  /**
   * Tappable views kept only so unbind can remove their listeners.
   */
  private View ivBackViewRef;
  private View llAddressViewRef;
  private View btSubmitViewRef;

  /**
   * Searches from the activity's decor view, so every id below must exist in the activity's
   * content.
   */
  public EarShopConfirmExchangeActivity_ViewBinding(EarShopConfirmExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarShopConfirmExchangeActivity_ViewBinding(final EarShopConfirmExchangeActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    // Debounced so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.tvPostalStatus = Utils.findRequiredViewAsType(source, R.id.tv_postal_status, "field 'tvPostalStatus'", TextView.class);
    target.Tvaddresshint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'Tvaddresshint'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    btSubmitViewRef = view;
    // The submit tap is debounced here, and onClick checks BtnQuickClickUtil again before sending
    // the exchange request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EarShopConfirmExchangeActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvUser = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivImage = null;
    target.cvImage = null;
    target.tvGoodName = null;
    target.tvGoodNum = null;
    target.ivStar = null;
    target.tvStarNum = null;
    target.tvPostalStatus = null;
    target.Tvaddresshint = null;
    target.llContent = null;
    target.btSubmit = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    llAddressViewRef.setOnClickListener(null);
    llAddressViewRef = null;
    btSubmitViewRef.setOnClickListener(null);
    btSubmitViewRef = null;
  }
}
