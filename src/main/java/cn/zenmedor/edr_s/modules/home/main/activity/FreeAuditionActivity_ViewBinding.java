/*
 * Finds the free-audition screen's button, back arrow, web view, progress bar and title under a
 * root view and writes them into the activity's fields. Clicks on the button and on the back arrow
 * go to the activity's onClick. unbind undoes this once: it nulls the fields, detaches both
 * listeners, and throws if called again.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

/**
 * Written by hand in ButterKnife's generated style (FreeAuditionActivity had none).
 */
public class FreeAuditionActivity_ViewBinding implements Unbinder {
  private FreeAuditionActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's fields are cleared.
   */
  private View viewBtFreeAudition;

  private View viewIvBack;

  public FreeAuditionActivity_ViewBinding(FreeAuditionActivity target) {
    // The search starts at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FreeAuditionActivity_ViewBinding(final FreeAuditionActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.bt_free_audition, "field 'btFreeAudition' and method 'onClick'");
    target.btFreeAudition = Utils.castView(view, R.id.bt_free_audition, "field 'btFreeAudition'", TextView.class);
    viewBtFreeAudition = view;
    // Both listeners call the same onClick with the tapped view, so one handler serves both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which also checks their class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pbProgress'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeAuditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second call reaches the exception above.
    this.target = null;

    target.btFreeAudition = null;
    target.ivBack = null;
    target.mWebView = null;
    target.pbProgress = null;
    target.tvTitle = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBtFreeAudition.setOnClickListener(null);
    viewBtFreeAudition = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
