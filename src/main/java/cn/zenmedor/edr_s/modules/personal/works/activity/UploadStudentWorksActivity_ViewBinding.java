/*
 * Looks up the upload activity's views by resource id in a source view and assigns seven of them
 * to the activity's fields. Clicks on six of those views go to the activity's single onViewClicked
 * handler. The one-argument constructor uses the window's decor view as the source. Each clickable
 * view is also kept here, so unbind can detach its listener and clear the activity's fields; a
 * second unbind call throws IllegalStateException.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class UploadStudentWorksActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private UploadStudentWorksActivity target;

  private View viewTvEndDate;

  private View viewTvUploadType;

  private View viewIvAddImage;

  private View viewIbBack;

  private View viewTvStatus;

  private View viewTbSubmit;

  /**
   * Passes the decor view, so the activity's content view must already be set; ButterKnife's
   * findRequiredView throws when an id is not found.
   */
  public UploadStudentWorksActivity_ViewBinding(UploadStudentWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadStudentWorksActivity_ViewBinding(final UploadStudentWorksActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the click method, so a lookup failure on tv_time
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_time, "field 'tvEndDate'", TextView.class);
    viewTvEndDate = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the current
    // one has been dispatched, then hands the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadType, "field 'tvUploadType' and method 'onViewClicked'");
    target.tvUploadType = Utils.castView(view, R.id.tvUploadType, "field 'tvUploadType'", TextView.class);
    viewTvUploadType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_text_work = Utils.findRequiredViewAsType(source, R.id.tv_text_work, "field 'tv_text_work'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    viewIvAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // ib_back, tv_status and tb_submit are click targets only, with no activity field, so these
    // members are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "method 'onViewClicked'");
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_submit, "method 'onViewClicked'");
    viewTbSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the member first, so a repeated call fails at the
    // null check instead of touching views again.
    UploadStudentWorksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEndDate = null;
    target.tvUploadType = null;
    target.tv_text_work = null;
    target.ivAddImage = null;
    target.etName = null;
    target.etDesc = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes that capture target.
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvUploadType.setOnClickListener(null);
    viewTvUploadType = null;
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTbSubmit.setOnClickListener(null);
    viewTbSubmit = null;
  }
}
