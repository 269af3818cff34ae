/*
 * The first constructor binds against the activity's decor view. The second looks up each view in
 * source, stores the field views on the activity and keeps the three clickable views so unbind can
 * detach their listeners. findRequiredView throws when an id is missing, and the description
 * strings name the field or method in that error. unbind clears every field and listener and may
 * run only once.
 */
package cn.zenmedor.edr_s.modules.personal.address.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

/**
 * Binds AddressEditActivity's views and routes its three click targets to onViewClicked.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {

    private AddressEditActivity target;
    private View tvAreaView;
    private View ibBackView;
    private View btSaveView;

    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // tv_area is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        // DebouncingOnClickListener drops a click that comes right after another, across all such
        // listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        // ib_back and bt_save are only click targets, with no activity field.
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
        AddressEditActivity target = this.target;
        // A second unbind fails here rather than touching views that are already cleared.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.etAddress = null;
        target.cbDefault = null;

        // Listeners are removed so the views no longer reference the activity through them.
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
