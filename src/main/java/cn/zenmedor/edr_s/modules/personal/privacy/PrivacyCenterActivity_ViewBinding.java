/*
 * Binds PrivacyCenterActivity's views by id and routes clicks on eight of them to its onClick. The
 * constructor looks up each view under a root, casts it into the activity's field, keeps its own
 * reference to every clickable view and attaches a debouncing listener. unbind undoes all of that
 * once, nulling the activity's fields and detaching each listener. A binding holds target from
 * construction until unbind, and a second unbind throws.
 */
package cn.zenmedor.edr_s.modules.personal.privacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

/**
 * The missing ButterKnife binding of PrivacyCenterActivity, written by hand in the generated style: its
 * eight fields, and clicks of the seven rows, the back button and tv_remove_account to onClick.
 */
public class PrivacyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also serves as the flag that makes a second unbind fail.
   */
  private PrivacyCenterActivity target;

  /**
   * The binding keeps its own references to the clickable views so unbind can detach their
   * listeners after the activity's fields are nulled; tvRemoveAccountView has no activity field at
   * all.
   */
  private View ivBackView;
  private View tvPersonalDataCenterView;
  private View tvPersonalDataPrivacyView;
  private View tvPersonalDataChildrenPrivacyView;
  private View tvPersonalDataAgreementView;
  private View tvAuthorDataListView;
  private View tvAuthorSdkContentView;
  private View tvRemoveAccountView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window. The
   * content has to be set already, because each required lookup throws when its view is absent.
   */
  public PrivacyCenterActivity_ViewBinding(PrivacyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it.
   */
  public PrivacyCenterActivity_ViewBinding(final PrivacyCenterActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound only as a field and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is used only in the error raised when the id is not found or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come before the main thread
    // re-enables clicks, so a fast double tap reaches onClick once. Passing the clicked view lets
    // one handler serve all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_data_center, "field 'tvPersonalDataCenter' and method 'onClick'");
    target.tvPersonalDataCenter = Utils.castView(view, R.id.tv_personal_data_center, "field 'tvPersonalDataCenter'", TextView.class);
    tvPersonalDataCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_data_privacy, "field 'tvPersonalDataPrivacy' and method 'onClick'");
    target.tvPersonalDataPrivacy = Utils.castView(view, R.id.tv_personal_data_privacy, "field 'tvPersonalDataPrivacy'", TextView.class);
    tvPersonalDataPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_data_children_privacy, "field 'tvPersonalDataChildrenPrivacy' and method 'onClick'");
    target.tvPersonalDataChildrenPrivacy = Utils.castView(view, R.id.tv_personal_data_children_privacy, "field 'tvPersonalDataChildrenPrivacy'", TextView.class);
    tvPersonalDataChildrenPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_data_agreement, "field 'tvPersonalDataAgreement' and method 'onClick'");
    target.tvPersonalDataAgreement = Utils.castView(view, R.id.tv_personal_data_agreement, "field 'tvPersonalDataAgreement'", TextView.class);
    tvPersonalDataAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author_data_list, "field 'tvAuthorDataList' and method 'onClick'");
    target.tvAuthorDataList = Utils.castView(view, R.id.tv_author_data_list, "field 'tvAuthorDataList'", TextView.class);
    tvAuthorDataListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_author_sdk_content, "field 'tvAuthorSdkContent' and method 'onClick'");
    target.tvAuthorSdkContent = Utils.castView(view, R.id.tv_author_sdk_content, "field 'tvAuthorSdkContent'", TextView.class);
    tvAuthorSdkContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_remove_account is bound for its click only. No field is set, so unbind has no field to
    // clear for it, but it still detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_remove_account, "method 'onClick'");
    tvRemoveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyCenterActivity target = this.target;
    // Reading target first and nulling it before any other step makes a repeated unbind throw at
    // once, instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on these views.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvPersonalDataCenter = null;
    target.tvPersonalDataPrivacy = null;
    target.tvPersonalDataChildrenPrivacy = null;
    target.tvPersonalDataAgreement = null;
    target.tvAuthorDataList = null;
    target.tvAuthorSdkContent = null;

    // Detaching each listener drops the view's hold on the anonymous listener, which references
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPersonalDataCenterView.setOnClickListener(null);
    tvPersonalDataCenterView = null;
    tvPersonalDataPrivacyView.setOnClickListener(null);
    tvPersonalDataPrivacyView = null;
    tvPersonalDataChildrenPrivacyView.setOnClickListener(null);
    tvPersonalDataChildrenPrivacyView = null;
    tvPersonalDataAgreementView.setOnClickListener(null);
    tvPersonalDataAgreementView = null;
    tvAuthorDataListView.setOnClickListener(null);
    tvAuthorDataListView = null;
    tvAuthorSdkContentView.setOnClickListener(null);
    tvAuthorSdkContentView = null;
    tvRemoveAccountView.setOnClickListener(null);
    tvRemoveAccountView = null;
  }
}
