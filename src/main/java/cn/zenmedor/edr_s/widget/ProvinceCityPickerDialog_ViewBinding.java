/*
 * Binds the province and city pickers into the dialog's fields and routes both buttons to its
 * onViewClicked, and unbind() undoes all of it. It keeps the target and both button views so
 * unbind can clear their listeners; the binding is single-use, and a second unbind throws.
 */
package cn.zenmedor.edr_s.widget;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ProvinceCityPickerDialog_ViewBinding implements Unbinder {
	private ProvinceCityPickerDialog target;

	private View tbSureView;
	private View tbCancelView;

	public ProvinceCityPickerDialog_ViewBinding(ProvinceCityPickerDialog target) {
		// Searches the dialog window's decor view, so it must run after the dialog's content view
		// has been set.
		this(target, target.getWindow().getDecorView());
	}

	public ProvinceCityPickerDialog_ViewBinding(final ProvinceCityPickerDialog target, View source) {
		this.target = target;

		View view;
		// Throws when the id is missing or the view has another type; the quoted text names the
		// field in that error.
		target.pickerProvince = Utils.findRequiredViewAsType(source, R.id.picker_province, "field 'pickerProvince'", NumberPicker.class);
		target.pickerCity = Utils.findRequiredViewAsType(source, R.id.picker_city, "field 'pickerCity'", NumberPicker.class);
		view = Utils.findRequiredView(source, R.id.tb_sure, "method 'onViewClicked'");
		tbSureView = view;
		// DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
		// reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tb_cancel, "method 'onViewClicked'");
		tbCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ProvinceCityPickerDialog target = this.target;
		// Clearing target first makes a repeated unbind fail fast, rather than touch views that
		// are already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pickerProvince = null;
		target.pickerCity = null;

		tbSureView.setOnClickListener(null);
		tbSureView = null;
		tbCancelView.setOnClickListener(null);
		tbCancelView = null;
	}
}
