/*
 * Connects AgreementRemindDialogActivity's fields to views in its layout and routes clicks on nine
 * of them to the activity's onClick. For each clickable view it looks the view up, casts it into
 * the field, keeps the View in a field of its own and attaches a debounced listener; tvContent and
 * tvBabyedit are only assigned. unbind reverses this: it nulls the activity's fields, then removes
 * the listeners through the kept View references.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class AgreementRemindDialogActivity_ViewBinding implements Unbinder {
    private AgreementRemindDialogActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners after the activity's
     * own fields are nulled.
     */
    private View scancodeCompanyView;
    private View tvContentUserView;
    private View tvContentPrivacyView;
    private View tvContentChildView;
    private View tvContentUserPreView;
    private View tvContentPrivacyPreView;
    private View tvContentChildPreView;
    private View llExitView;
    private View llAgreeView;

    @UiThread
    public AgreementRemindDialogActivity_ViewBinding(AgreementRemindDialogActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementRemindDialogActivity_ViewBinding(final AgreementRemindDialogActivity target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // findRequiredView throws when the id is missing from the layout; castView then throws if
        // the view is not an ImageView, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.scancode_company, "field 'scancodeCompany' and method 'onClick'");
        target.scancodeCompany = Utils.castView(view, R.id.scancode_company, "field 'scancodeCompany'", ImageView.class);
        scancodeCompanyView = view;
        // DebouncingOnClickListener ignores clicks that come before the re-enable it posts to the
        // main thread has run; the flag is shared, so one quick burst of taps across any bound
        // views calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to the tv_content_user case, which opens the user-agreement page in
        // WebUrlActivity.
        view = Utils.findRequiredView(source, R.id.tv_content_user, "field 'tvContentUser' and method 'onClick'");
        target.tvContentUser = Utils.castView(view, R.id.tv_content_user, "field 'tvContentUser'", TextView.class);
        tvContentUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to the tv_content_privacy case, which opens the privacy-policy page.
        view = Utils.findRequiredView(source, R.id.tv_content_privacy, "field 'tvContentPrivacy' and method 'onClick'");
        target.tvContentPrivacy = Utils.castView(view, R.id.tv_content_privacy, "field 'tvContentPrivacy'", TextView.class);
        tvContentPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Leads to the tv_content_child case, which opens the child privacy page.
        view = Utils.findRequiredView(source, R.id.tv_content_child, "field 'tvContentChild' and method 'onClick'");
        target.tvContentChild = Utils.castView(view, R.id.tv_content_child, "field 'tvContentChild'", TextView.class);
        tvContentChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The _pre views go to the same switch cases as their plain counterparts, so each policy
        // page has two tap targets.
        view = Utils.findRequiredView(source, R.id.tv_content_user_pre, "field 'tvContentUserPre' and method 'onClick'");
        target.tvContentUserPre = Utils.castView(view, R.id.tv_content_user_pre, "field 'tvContentUserPre'", TextView.class);
        tvContentUserPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_privacy_pre, "field 'tvContentPrivacyPre' and method 'onClick'");
        target.tvContentPrivacyPre = Utils.castView(view, R.id.tv_content_privacy_pre, "field 'tvContentPrivacyPre'", TextView.class);
        tvContentPrivacyPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_child_pre, "field 'tvContentChildPre' and method 'onClick'");
        target.tvContentChildPre = Utils.castView(view, R.id.tv_content_child_pre, "field 'tvContentChildPre'", TextView.class);
        tvContentChildPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // onCreate later replaces this listener with the activity itself, so exit clicks are no
        // longer debounced.
        view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onClick'");
        target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        llExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvBabyedit, like tvContent, gets no listener and only fills the field.
        target.tvBabyedit = Utils.findRequiredViewAsType(source, R.id.tv_babyedit, "field 'tvBabyedit'", TextView.class);
        // This listener is also replaced in onCreate by the activity's own listener; the view
        // leads to the agree case.
        view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onClick'");
        target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        llAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AgreementRemindDialogActivity target = this.target;
        // target is read into a local before it is nulled, so a second call finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once the bindings are
        // cleared.
        target.tvContent = null;
        target.scancodeCompany = null;
        target.tvContentUser = null;
        target.tvContentPrivacy = null;
        target.tvContentChild = null;
        target.tvContentUserPre = null;
        target.tvContentPrivacyPre = null;
        target.tvContentChildPre = null;
        target.llExit = null;
        target.tvBabyedit = null;
        target.llAgree = null;

        // Clearing each listener removes whatever listener is set at this point; for ll_exit and
        // ll_agree that is the activity from onCreate, not the listener set here.
        scancodeCompanyView.setOnClickListener(null);
        scancodeCompanyView = null;
        tvContentUserView.setOnClickListener(null);
        tvContentUserView = null;
        tvContentPrivacyView.setOnClickListener(null);
        tvContentPrivacyView = null;
        tvContentChildView.setOnClickListener(null);
        tvContentChildView = null;
        tvContentUserPreView.setOnClickListener(null);
        tvContentUserPreView = null;
        tvContentPrivacyPreView.setOnClickListener(null);
        tvContentPrivacyPreView = null;
        tvContentChildPreView.setOnClickListener(null);
        tvContentChildPreView = null;
        llExitView.setOnClickListener(null);
        llExitView = null;
        llAgreeView.setOnClickListener(null);
        llAgreeView = null;
    }
}
