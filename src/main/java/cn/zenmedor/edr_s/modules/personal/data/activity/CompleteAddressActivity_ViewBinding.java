/*
 * Connects CompleteAddressActivity's fields and its click handler to the views in its layout, and
 * removes that wiring later. The constructor looks up each required view, assigns the activity
 * fields and keeps the four clickable views so unbind can detach their listeners. unbind clears
 * everything and may run only once per binding.
 */
package cn.zenmedor.edr_s.modules.personal.data.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class CompleteAddressActivity_ViewBinding implements Unbinder {

    private CompleteAddressActivity target;
    private View tvAreaView;
    private View tvDeviceTypeView;
    private View ibBackView;
    private View btSaveView;

    public CompleteAddressActivity_ViewBinding(CompleteAddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CompleteAddressActivity_ViewBinding(CompleteAddressActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has the wrong type; the description string names
        // the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // tv_area both fills a field and receives clicks, so it is looked up once, cast, and kept
        // in tvAreaView.
        View view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        // All four listeners forward to the same onViewClicked, which then switches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType' and method 'onViewClicked'");
        target.tvDeviceType = Utils.castView(view, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
        tvDeviceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back and save buttons have no activity fields; only their views are kept, so unbind
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CompleteAddressActivity target = this.target;
        // A second call throws instead of doing nothing. The target is set to null first, which
        // marks the binding as cleared.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.etAddress = null;
        target.tvDeviceType = null;

        // Removing the listeners stops these views from holding callbacks that reference the
        // activity.
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvDeviceTypeView.setOnClickListener(null);
        tvDeviceTypeView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
