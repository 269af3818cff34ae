/*
 * ButterKnife view binding for PersonalDataActivity. The constructor looks up each required view
 * in the source view and stores it in the activity's field. For the eight clickable views, it also
 * keeps the view in its own field and sets a debouncing listener that forwards to onViewClicked.
 * unbind clears the activity's fields, removes those listeners and drops target, so it can run
 * only once.
 */
package cn.zenmedor.edr_s.modules.personal.data.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect that the bindings are gone.
   */
  private PersonalDataActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View ivBackView;
  private View cirHeadView;
  private View etSexView;
  private View etAgeView;
  private View btSaveView;
  private View tvBirthdayView;
  private View tvLocationView;
  private View tvAddressView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field text if the id is absent or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are found as a plain View and then cast, so one reference fills the field
    // and also gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one dialog or
    // starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cir_head, "field 'cirHead' and method 'onViewClicked'");
    target.cirHead = Utils.castView(view, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    cirHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked only have their field set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", AppCompatTextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", AppCompatEditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onViewClicked'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", AppCompatTextView.class);
    etSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_age, "field 'etAge' and method 'onViewClicked'");
    target.etAge = Utils.castView(view, R.id.et_age, "field 'etAge'", AppCompatTextView.class);
    etAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", TextView.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", AppCompatTextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.tvTitle = null;
    target.ivBack = null;
    target.cirHead = null;
    target.recyclerView = null;
    target.tvFullName = null;
    target.etNickName = null;
    target.tvSex = null;
    target.etSex = null;
    target.tvAge = null;
    target.etAge = null;
    target.btSave = null;
    target.tvBirthday = null;
    target.tvLocation = null;
    target.tvAddress = null;

    // Removing the listeners drops the anonymous classes that hold target, then each stored view
    // is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cirHeadView.setOnClickListener(null);
    cirHeadView = null;
    etSexView.setOnClickListener(null);
    etSexView = null;
    etAgeView.setOnClickListener(null);
    etAgeView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
