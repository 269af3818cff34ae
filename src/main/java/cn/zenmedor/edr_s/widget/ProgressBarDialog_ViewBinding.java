/*
 * Looks up ProgressBarDialog's title, progress bar and two buttons under the dialog's decor view
 * and wires both buttons to onViewClicked through debouncing listeners. On unbind it nulls the
 * fields and detaches the listeners, and a second unbind throws IllegalStateException.
 */
package cn.zenmedor.edr_s.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class ProgressBarDialog_ViewBinding implements Unbinder {
	private ProgressBarDialog target;

	/**
	 * The button views are kept separately so unbind can remove their listeners after the dialog's
	 * fields are cleared.
	 */
	private View tbSureView;
	private View tbCancelView;

	public ProgressBarDialog_ViewBinding(ProgressBarDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	public ProgressBarDialog_ViewBinding(final ProgressBarDialog target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		View view;
		// One lookup serves both the field and the click listener; it throws if the id is missing,
		// naming the field and the method in the message.
		view = Utils.findRequiredView(source, R.id.tb_sure, "field 'tbSure' and method 'onViewClicked'");
		target.tbSure = Utils.castView(view, R.id.tb_sure, "field 'tbSure'", TextView.class);
		tbSureView = view;
		// The debouncing listener drops clicks that arrive in quick succession, so a fast double
		// tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.tb_cancel, "field 'tbCancel' and method 'onViewClicked'");
		target.tbCancel = Utils.castView(view, R.id.tb_cancel, "field 'tbCancel'", TextView.class);
		tbCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		ProgressBarDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.progressBar = null;
		target.tbSure = null;
		target.tbCancel = null;

		tbSureView.setOnClickListener(null);
		tbSureView = null;
		tbCancelView.setOnClickListener(null);
		tbCancelView = null;
	}
}
