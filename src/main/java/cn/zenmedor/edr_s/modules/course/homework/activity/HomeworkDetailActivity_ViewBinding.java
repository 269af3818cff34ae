/*
 * Connects HomeworkDetailActivity's annotated fields and click handler to the views of its layout,
 * and undoes this on unbind. The constructor looks up each id under the source view, stores the
 * views in the target's fields and routes clicks on the voice, image, back and upload buttons to
 * onViewClicked through debouncing listeners. The clickable views are also kept here, so unbind
 * can remove their listeners after it nulls the target's fields. unbind works once; a second call
 * throws.
 */
package cn.zenmedor.edr_s.modules.course.homework.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  private HomeworkDetailActivity target;

  /**
   * Back and upload have no field on the target, so all four clickable views are held here for
   * unbind to clear their listeners.
   */
  private View ibVoiceView;

  private View ibImageView;

  private View ibBackView;

  private View tbUploadHomeworkView;

  @UiThread
  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkDetailActivity_ViewBinding(final HomeworkDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_voice, "field 'ibVoice' and method 'onViewClicked'");
    target.ibVoice = Utils.castView(view, R.id.ib_voice, "field 'ibVoice'", ImageView.class);
    ibVoiceView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_image, "field 'ibImage' and method 'onViewClicked'");
    target.ibImage = Utils.castView(view, R.id.ib_image, "field 'ibImage'", ImageView.class);
    ibImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", ConstraintLayout.class);
    // Back has only a click handler and no field, so just the listener is attached.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_upload_homework, "method 'onViewClicked'");
    tbUploadHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ibVoice = null;
    target.ibImage = null;
    target.etContent = null;
    target.layoutInput = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    ibVoiceView.setOnClickListener(null);
    ibVoiceView = null;
    ibImageView.setOnClickListener(null);
    ibImageView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tbUploadHomeworkView.setOnClickListener(null);
    tbUploadHomeworkView = null;
  }
}
