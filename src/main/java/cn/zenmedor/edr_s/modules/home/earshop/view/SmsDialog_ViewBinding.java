/*
 * Wires SmsDialog's views and click handling. The constructor looks up the phone field, the code
 * field and tv_code in the given source view. It attaches debounced click listeners to tv_code,
 * tb_sure and iv_close, and all three call onViewClicked. unbind reverses this and may be called
 * only once.
 */
package cn.zenmedor.edr_s.modules.home.earshop.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class SmsDialog_ViewBinding implements Unbinder {
    private SmsDialog target;

    private View view7f0a03e3;
    private View view7f0a0371;
    private View view7f0a01a0;

    public SmsDialog_ViewBinding(SmsDialog target) {
        // Without an explicit source, views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SmsDialog_ViewBinding(final SmsDialog target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tv_code is both a field and a click target, so it is found as a plain View first and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        view7f0a03e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_sure, "method 'onViewClicked'");
        view7f0a0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f0a01a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SmsDialog target = this.target;
        // Clearing target first makes a second unbind call fail fast with this exception instead
        // of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;

        // Listeners are removed from the kept views so they no longer hold a reference to the
        // dialog.
        view7f0a03e3.setOnClickListener(null);
        view7f0a03e3 = null;
        view7f0a0371.setOnClickListener(null);
        view7f0a0371 = null;
        view7f0a01a0.setOnClickListener(null);
        view7f0a01a0 = null;
    }
}
