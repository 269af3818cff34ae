/*
 * Binds the classroom screen's views to fields of a ClassroomActivity and sends clicks on nine of
 * those views to the activity's single onViewClicked handler, which tells them apart by the view
 * it receives. The constructor looks up each view under a root view, casts it to the field's
 * declared type and stores it on the activity. For each clickable view it also keeps the view in a
 * field of its own, so the listener can be detached later. unbind may run at most once, and only
 * after construction succeeded; it clears every field set on the activity and removes every
 * listener.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserViewAux;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserViewGroup;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.UserViewUp;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class ClassroomActivity_ViewBinding implements Unbinder {
	/**
	 * Set only between construction and unbind; a null value marks the bindings as already
	 * cleared.
	 */
	private ClassroomActivity target;

	/**
	 * Each clickable view is kept in one of these fields so that unbind can remove its listener;
	 * all of them are non-null from the end of construction until unbind runs.
	 */
	private View view7f0a035f;

	private View view7f0a0170;

	private View view7f0a019f;

	private View view7f0a0163;

	private View view7f0a0172;

	private View view7f0a016d;

	private View view7f0a01a0;

	private View view7f0a016f;

	private View view7f0a0171;

	/**
	 * Uses the activity window's decor view as the lookup root, so each id is searched across the
	 * whole window; the content view must already be set, or the first lookup fails.
	 */
	public ClassroomActivity_ViewBinding(ClassroomActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup throws an IllegalStateException when the id is absent or, for typed lookups,
	 * when the view has another type; the message names the field or method given in the
	 * description string. A layout change that drops or retypes a view therefore fails here, not
	 * later as a null field. Lookups run in source order, so if one fails, the fields assigned
	 * before it stay set on the activity.
	 */
	public ClassroomActivity_ViewBinding(final ClassroomActivity target, View source) {
		this.target = target;

		// Reused for every view that needs a listener, whether or not it also fills an activity
		// field.
		View view;
		target.userViewGroup = Utils.findRequiredViewAsType(source, R.id.user_view_group, "field 'userViewGroup'", UserViewGroup.class);
		view = Utils.findRequiredView(source, R.id.tb_exit, "field 'tbExit' and method 'onViewClicked'");
		target.tbExit = Utils.castView(view, R.id.tb_exit, "field 'tbExit'", TextView.class);
		view7f0a035f = view;
		// Every listener forwards the clicked view to the same onViewClicked. The debouncing base
		// class ignores a click that arrives before the previous one has finished being handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.userViewAux = Utils.findRequiredViewAsType(source, R.id.user_view_aux, "field 'userViewAux'", UserViewAux.class);
		target.userViewUp = Utils.findRequiredViewAsType(source, R.id.user_view_up, "field 'userViewUp'", UserViewUp.class);
		target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", ImageView.class);
		target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ib_switch_camera, "field 'ibSwitchCamera' and method 'onViewClicked'");
		target.ibSwitchCamera = Utils.castView(view, R.id.ib_switch_camera, "field 'ibSwitchCamera'", ImageView.class);
		view7f0a0170 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
		target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.iv_clock, "field 'ivClock' and method 'onViewClicked'");
		target.ivClock = Utils.castView(view, R.id.iv_clock, "field 'ivClock'", ImageView.class);
		view7f0a019f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_back_placeholder, "field 'ibBackPlaceholder' and method 'onViewClicked'");
		target.ibBackPlaceholder = Utils.castView(view, R.id.ib_back_placeholder, "field 'ibBackPlaceholder'", ImageView.class);
		view7f0a0163 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_placeholder, "field 'ivPlaceholder'", ImageView.class);
		target.tvHintPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_hint_placeholder, "field 'tvHintPlaceholder'", TextView.class);
		target.viewPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_placeholder, "field 'viewPlaceholder'", ConstraintLayout.class);
		target.flMessage = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
		target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ib_update_look_other, "field 'ibUpdateLookOther' and method 'onViewClicked'");
		target.ibUpdateLookOther = Utils.castView(view, R.id.ib_update_look_other, "field 'ibUpdateLookOther'", ImageView.class);
		view7f0a0172 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_listen_to_other, "field 'ibListenToOther' and method 'onViewClicked'");
		target.ibListenToOther = Utils.castView(view, R.id.ib_listen_to_other, "field 'ibListenToOther'", ImageView.class);
		view7f0a016d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The field name differs from the id here: the player_view id fills playerControlView,
		// typed as StyledPlayerView.
		target.playerControlView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerControlView'", StyledPlayerView.class);
		target.playerBox = Utils.findRequiredViewAsType(source, R.id.playerBox, "field 'playerBox'", ConstraintLayout.class);
		// Unlike the other fields, this one keeps the id's underscore name, iv_close.
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
		target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
		view7f0a01a0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These two views get only listeners and set no field on the activity; onViewClicked
		// receives them as its argument.
		view = Utils.findRequiredView(source, R.id.ib_share_works, "method 'onViewClicked'");
		view7f0a016f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_switch_screen, "method 'onViewClicked'");
		view7f0a0171 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ClassroomActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the activity's fields drops its references into the view tree.
		target.userViewGroup = null;
		target.tbExit = null;
		target.userViewAux = null;
		target.userViewUp = null;
		target.animationView = null;
		target.ivVoice = null;
		target.ibSwitchCamera = null;
		target.tvStar = null;
		target.ivStar = null;
		target.ivClock = null;
		target.ibBackPlaceholder = null;
		target.ivPlaceholder = null;
		target.tvHintPlaceholder = null;
		target.viewPlaceholder = null;
		target.flMessage = null;
		target.tvMessage = null;
		target.ibUpdateLookOther = null;
		target.ibListenToOther = null;
		target.playerControlView = null;
		target.playerBox = null;
		target.iv_close = null;

		// Each anonymous listener captures the activity, so removing it breaks the view's
		// reference back to the activity; the kept view is then cleared as well.
		view7f0a035f.setOnClickListener(null);
		view7f0a035f = null;
		view7f0a0170.setOnClickListener(null);
		view7f0a0170 = null;
		view7f0a019f.setOnClickListener(null);
		view7f0a019f = null;
		view7f0a0163.setOnClickListener(null);
		view7f0a0163 = null;
		view7f0a0172.setOnClickListener(null);
		view7f0a0172 = null;
		view7f0a016d.setOnClickListener(null);
		view7f0a016d = null;
		view7f0a01a0.setOnClickListener(null);
		view7f0a01a0 = null;
		view7f0a016f.setOnClickListener(null);
		view7f0a016f = null;
		view7f0a0171.setOnClickListener(null);
		view7f0a0171 = null;
	}
}
