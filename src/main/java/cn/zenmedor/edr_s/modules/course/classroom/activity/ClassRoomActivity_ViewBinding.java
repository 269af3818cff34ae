/*
 * Connects a ClassRoomActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's field, and attaches click listeners that forward to the
 * activity's onViewClicked. The three clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. Construct it once after the layout is set, then
 * unbind exactly once, because a second unbind throws.
 */
package cn.zenmedor.edr_s.modules.course.classroom.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserAuxSeatView;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserFillSeatView;
import cn.zenmedor.edr_s.modules.course.classroom.widget.UserSeatViewGroup;

import com.airbnb.lottie.LottieAnimationView;

public class ClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ClassRoomActivity target;

  /**
   * The clickable views are kept only so unbind can clear their listeners; ib_back_placeholder and
   * ib_back have no activity field of their own.
   */
  private View view7f0900e7;

  private View view7f0900be;

  private View view7f0900bd;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassRoomActivity_ViewBinding(final ClassRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the quoted field, when the id is absent from
    // source or the view has another type, so a layout change that drops one of these ids breaks
    // construction.
    target.userAuxSeatView = Utils.findRequiredViewAsType(source, R.id.user_seat_aux, "field 'userAuxSeatView'", UserAuxSeatView.class
    );
    target.ivPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_placeholder, "field 'ivPlaceholder'", ImageView.class
    );
    target.ivMicTag = Utils.findRequiredViewAsType(source, R.id.iv_mic_tag, "field 'ivMicTag'", ImageView.class
    );
    target.tvHintPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_hint_placeholder, "field 'tvHintPlaceholder'", TextView.class
    );
    target.viewPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_placeholder, "field 'viewPlaceholder'", ConstraintLayout.class
    );
    target.userSeatViewGroup = Utils.findRequiredViewAsType(source, R.id.user_seat_view_group, "field 'userSeatViewGroup'", UserSeatViewGroup.class
    );
    target.userFillSeatView = Utils.findRequiredViewAsType(source, R.id.user_seat_fill, "field 'userFillSeatView'", UserFillSeatView.class
    );
    target.textureViewTeacher = Utils.findRequiredViewAsType(source, R.id.texture_view_teacher, "field 'textureViewTeacher'", TextureView.class
    );
    target.tvHintRotateRotation = Utils.findRequiredViewAsType(source, R.id.tv_hint_rotate_rotation, "field 'tvHintRotateRotation'", TextView.class
    );
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class
    );
    target.tvNetWorkSpeed = Utils.findRequiredViewAsType(source, R.id.tv_network_speed, "field 'tvNetWorkSpeed'", TextView.class
    );
    // iv_clock is both a field and a click target, so it is found once, cast for the field, and
    // the same view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_clock, "field 'ivClock' and method 'onViewClicked'");
    target.ivClock = Utils.castView(view, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    view7f0900e7 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been dispatched; all three listeners pass the clicked view on, leaving the activity to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class
    );
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class
    );
    view = Utils.findRequiredView(source, R.id.ib_back_placeholder, "method 'onViewClicked'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.userAuxSeatView = null;
    target.ivPlaceholder = null;
    target.ivMicTag = null;
    target.tvHintPlaceholder = null;
    target.viewPlaceholder = null;
    target.userSeatViewGroup = null;
    target.userFillSeatView = null;
    target.textureViewTeacher = null;
    target.tvHintRotateRotation = null;
    target.animationView = null;
    target.tvNetWorkSpeed = null;
    target.ivClock = null;
    target.tvStar = null;
    target.ivStar = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
