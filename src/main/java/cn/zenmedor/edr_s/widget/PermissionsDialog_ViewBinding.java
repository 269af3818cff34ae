/*
 * Connects PermissionsDialog's tvDescription field to the required view with that id, found under
 * the dialog window's decor view, and clears the field on unbind; a second unbind throws
 * IllegalStateException.
 */
package cn.zenmedor.edr_s.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class PermissionsDialog_ViewBinding implements Unbinder {
	private PermissionsDialog target;

	public PermissionsDialog_ViewBinding(PermissionsDialog target) {
		// The lookup throws if the dialog's layout is not yet in its window.
		this(target, target.getWindow().getDecorView());
	}

	public PermissionsDialog_ViewBinding(PermissionsDialog target, View source) {
		this.target = target;

		target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
	}

	@Override
	public void unbind() {
		PermissionsDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDescription = null;
	}
}
