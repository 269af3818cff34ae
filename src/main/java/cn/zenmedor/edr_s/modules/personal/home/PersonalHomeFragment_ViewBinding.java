/*
 * Wires the views of a personal home screen layout into a PersonalHomeFragment and routes their
 * taps to the fragment's click handlers. The constructor looks up each view by resource id under a
 * given root and stores typed references in the fragment's fields. For each clickable view it also
 * attaches a debouncing listener, which forwards the tapped View to onViewClicked, to onClick, or
 * to both in that order. This binder keeps each clickable view in a private field so that unbind
 * can later detach its listener. unbind is meant to run once after construction; it clears the
 * fragment's view fields and those listeners, then drops the fragment reference.
 */
package cn.zenmedor.edr_s.modules.personal.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.widget.CircleImageView;
import cn.zenmedor.edr_s.widget.MenuNextItemView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements the ButterKnife Unbinder contract: creating an instance performs the whole binding,
 * and a single unbind call reverses it.
 */
public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it is set in the constructor and cleared by unbind,
   * where a null value marks the bindings as already released.
   */
  private PersonalHomeFragment target;

  /**
   * Each field below holds one view that got a click listener in the constructor, one field per
   * listener. That includes four views with no matching field in the fragment. unbind uses these
   * references to call setOnClickListener(null); by then the fragment's own fields have been
   * cleared, and those four could not be reached through the fragment anyway.
   */
  private View tvClassHourCountView;
  private View tvHourSurplusView;
  private View whiteBgView;
  private View vHeadBgView;
  private View ivNextView;
  private View layoutHourSurplusView;
  private View cirUserView;
  private View tvNicknameView;
  private View tvPhoneView;
  private View llUserheadView;
  private View llMyclassView;
  private View tvBuyclassView;
  private View llBuyclassView;
  private View tvPresentclassView;
  private View llPresentclassView;
  private View tvAlreadyclassView;
  private View llAlreadyclassView;
  private View tvSurplusclassView;
  private View llSurplusclassView;
  private View llClassView;
  private View tvStarNumView;
  private View layoutMystarView;
  private View menuAskForLeaveView;
  private View menuMyCourseScheduleView;
  private View menuAuditionView;
  private View menuHomeworkView;
  private View menuSceneView;
  private View menuLogisticsView;
  private View menuDeliveryAddressView;
  private View menuFeedbackView;
  private View menuPoliteInvitationView;
  private View layoutEdrShareView;
  private View layoutSystemSettingView;
  private View clParentView;
  private View llMyCourseParentView;
  private View menuMyServiceGroupView;
  private View menuChildModeView;
  private View menuExchangeVideoView;
  private View menuMyWorksView;

  /**
   * Binds in a fixed top-down order against the given root. Utils.findRequiredView throws when an
   * id is absent under source, and castView throws when the view is not of the requested class, so
   * the layout must contain every id used here with a compatible type. A throw stops binding
   * partway: earlier fields and listeners stay set, and no Unbinder is returned to undo them. The
   * quoted strings only name the field or method in that error message. target is final because
   * each anonymous listener captures it.
   */
  public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
    // Stored first so that unbind has a fragment to clear even though every listener below uses
    // the captured parameter instead.
    this.target = target;

    // Reused scratch reference: each block below overwrites it with the next clickable view,
    // copies it into this binder's field and then attaches a listener to it.
    View view;
    // Display-only views like this one are fetched and cast in one call and get no listener;
    // unbind only nulls their fragment fields.
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    // The view is looked up once and then cast, so the same object lands both in the fragment's
    // typed field and in this binder's untyped field used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_class_hour_count, "field 'tvClassHourCount' and method 'onViewClicked'");
    target.tvClassHourCount = Utils.castView(view, R.id.tv_class_hour_count, "field 'tvClassHourCount'", AppCompatTextView.class);
    tvClassHourCountView = view;
    // DebouncingOnClickListener accepts a click only while a shared flag is set. It clears the
    // flag and posts its reset to the view's message queue, so a rapid second tap on this view, or
    // on any other view bound here, is dropped until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter rather than this.target, so the
        // listener keeps reaching the fragment even after unbind clears the field; that is why
        // unbind must also remove the listener.
        target.onViewClicked(v);
      }
    });
    // Same pattern as above: lookup, cast into the fragment's field, keep the view for unbind,
    // then forward taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_hour_surplus, "field 'tvHourSurplus' and method 'onViewClicked'");
    target.tvHourSurplus = Utils.castView(view, R.id.tv_hour_surplus, "field 'tvHourSurplus'", AppCompatTextView.class);
    tvHourSurplusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    // whiteBg is stored as the plain View returned by findRequiredView with no castView step, so
    // any view class under this id satisfies the binding; vHeadBg below is handled the same way.
    view = Utils.findRequiredView(source, R.id.white_bg, "field 'whiteBg' and method 'onClick'");
    target.whiteBg = view;
    whiteBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names both handlers because this one listener forwards each tap to two
    // methods.
    view = Utils.findRequiredView(source, R.id.v_head_bg, "field 'vHeadBg', method 'onViewClicked', and method 'onClick'");
    target.vHeadBg = view;
    vHeadBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked runs first and onClick second with the same View. If the first throws, the
        // second is skipped, so any handler that relies on the other's effects depends on this
        // order.
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another view bound to both handlers, called in the same onViewClicked-then-onClick order as
    // vHeadBg.
    view = Utils.findRequiredView(source, R.id.layout_hour_surplus, "field 'layoutHourSurplus', method 'onViewClicked', and method 'onClick'");
    target.layoutHourSurplus = Utils.castView(view, R.id.layout_hour_surplus, "field 'layoutHourSurplus'", LinearLayout.class);
    layoutHourSurplusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    // From here through layoutMystar each view forwards only to onClick, which can tell these many
    // sources apart solely through the View argument it receives.
    view = Utils.findRequiredView(source, R.id.cir_user, "field 'cirUser' and method 'onClick'");
    target.cirUser = Utils.castView(view, R.id.cir_user, "field 'cirUser'", CircleImageView.class);
    cirUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_userhead, "field 'llUserhead' and method 'onClick'");
    target.llUserhead = Utils.castView(view, R.id.ll_userhead, "field 'llUserhead'", LinearLayout.class);
    llUserheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Row containers and the text views inside them, such as llBuyclass and tvBuyclass, each get
    // their own listener. A tap that lands on the inner view therefore reaches onClick with the
    // inner view, not with the row.
    view = Utils.findRequiredView(source, R.id.ll_myclass, "field 'llMyclass' and method 'onClick'");
    target.llMyclass = Utils.castView(view, R.id.ll_myclass, "field 'llMyclass'", LinearLayout.class);
    llMyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyclass, "field 'tvBuyclass' and method 'onClick'");
    target.tvBuyclass = Utils.castView(view, R.id.tv_buyclass, "field 'tvBuyclass'", TextView.class);
    tvBuyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyclass, "field 'llBuyclass' and method 'onClick'");
    target.llBuyclass = Utils.castView(view, R.id.ll_buyclass, "field 'llBuyclass'", LinearLayout.class);
    llBuyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presentclass, "field 'tvPresentclass' and method 'onClick'");
    target.tvPresentclass = Utils.castView(view, R.id.tv_presentclass, "field 'tvPresentclass'", TextView.class);
    tvPresentclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presentclass, "field 'llPresentclass' and method 'onClick'");
    target.llPresentclass = Utils.castView(view, R.id.ll_presentclass, "field 'llPresentclass'", LinearLayout.class);
    llPresentclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alreadyclass, "field 'tvAlreadyclass' and method 'onClick'");
    target.tvAlreadyclass = Utils.castView(view, R.id.tv_alreadyclass, "field 'tvAlreadyclass'", TextView.class);
    tvAlreadyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alreadyclass, "field 'llAlreadyclass' and method 'onClick'");
    target.llAlreadyclass = Utils.castView(view, R.id.ll_alreadyclass, "field 'llAlreadyclass'", LinearLayout.class);
    llAlreadyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surplusclass, "field 'tvSurplusclass' and method 'onClick'");
    target.tvSurplusclass = Utils.castView(view, R.id.tv_surplusclass, "field 'tvSurplusclass'", TextView.class);
    tvSurplusclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_surplusclass, "field 'llSurplusclass' and method 'onClick'");
    target.llSurplusclass = Utils.castView(view, R.id.ll_surplusclass, "field 'llSurplusclass'", LinearLayout.class);
    llSurplusclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onClick'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_num, "field 'tvStarNum' and method 'onClick'");
    target.tvStarNum = Utils.castView(view, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    tvStarNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mystar, "field 'layoutMystar' and method 'onClick'");
    target.layoutMystar = Utils.castView(view, R.id.layout_mystar, "field 'layoutMystar'", LinearLayout.class);
    layoutMystarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Several menu entries, from here through layoutSystemSetting, are bound to both handlers
    // again. One tap reaches both onViewClicked and onClick, so a change to either handler's id
    // checks affects these views in both places.
    view = Utils.findRequiredView(source, R.id.menu_ask_for_leave, "field 'menuAskForLeave', method 'onViewClicked', and method 'onClick'");
    target.menuAskForLeave = Utils.castView(view, R.id.menu_ask_for_leave, "field 'menuAskForLeave'", MenuNextItemView.class);
    menuAskForLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    // menuMyCourseSchedule forwards only to onViewClicked, unlike its dual-bound neighbours, so
    // handling its id only inside onClick would never run.
    view = Utils.findRequiredView(source, R.id.menu_my_course_schedule, "field 'menuMyCourseSchedule' and method 'onViewClicked'");
    target.menuMyCourseSchedule = Utils.castView(view, R.id.menu_my_course_schedule, "field 'menuMyCourseSchedule'", MenuNextItemView.class);
    menuMyCourseScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_audition, "field 'menuAudition', method 'onViewClicked', and method 'onClick'");
    target.menuAudition = Utils.castView(view, R.id.menu_audition, "field 'menuAudition'", MenuNextItemView.class);
    menuAuditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    // The fragment field for this id is menu_homework, while this binder's holder is
    // menuHomeworkView; both refer to the same view, and unbind clears each under its own name.
    view = Utils.findRequiredView(source, R.id.menu_homework, "field 'menu_homework', method 'onViewClicked', and method 'onClick'");
    target.menu_homework = Utils.castView(view, R.id.menu_homework, "field 'menu_homework'", MenuNextItemView.class);
    menuHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_scene, "field 'menuScene', method 'onViewClicked', and method 'onClick'");
    target.menuScene = Utils.castView(view, R.id.menu_scene, "field 'menuScene'", MenuNextItemView.class);
    menuSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    // These entries, through clParent, forward only to onClick.
    view = Utils.findRequiredView(source, R.id.menu_logistics, "field 'menuLogistics' and method 'onClick'");
    target.menuLogistics = Utils.castView(view, R.id.menu_logistics, "field 'menuLogistics'", MenuNextItemView.class);
    menuLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_delivery_address, "field 'menuDeliveryAddress' and method 'onClick'");
    target.menuDeliveryAddress = Utils.castView(view, R.id.menu_delivery_address, "field 'menuDeliveryAddress'", MenuNextItemView.class);
    menuDeliveryAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_feedback, "field 'menuFeedback' and method 'onClick'");
    target.menuFeedback = Utils.castView(view, R.id.menu_feedback, "field 'menuFeedback'", MenuNextItemView.class);
    menuFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_polite_invitation, "field 'menuPoliteInvitation' and method 'onClick'");
    target.menuPoliteInvitation = Utils.castView(view, R.id.menu_polite_invitation, "field 'menuPoliteInvitation'", MenuNextItemView.class);
    menuPoliteInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edr_share, "field 'layoutEdrShare' and method 'onClick'");
    target.layoutEdrShare = Utils.castView(view, R.id.layout_edr_share, "field 'layoutEdrShare'", LinearLayout.class);
    layoutEdrShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_system_setting, "field 'layoutSystemSetting', method 'onViewClicked', and method 'onClick'");
    target.layoutSystemSetting = Utils.castView(view, R.id.layout_system_setting, "field 'layoutSystemSetting'", LinearLayout.class);
    layoutSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_parent, "field 'clParent' and method 'onClick'");
    target.clParent = Utils.castView(view, R.id.cl_parent, "field 'clParent'", LinearLayout.class);
    clParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This container forwards only to onViewClicked; its fragment field keeps the snake_case name
    // ll_my_course_parent.
    view = Utils.findRequiredView(source, R.id.ll_my_course_parent, "field 'll_my_course_parent' and method 'onViewClicked'");
    target.ll_my_course_parent = Utils.castView(view, R.id.ll_my_course_parent, "field 'll_my_course_parent'", LinearLayout.class);
    llMyCourseParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining typed fields, refreshLayout, tvVersion and tvLeaveTimes, are display-only and
    // get no listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // This id is spelled tvLeaveTimes in camelCase, unlike the snake_case ids elsewhere, so the
    // layout must declare it with exactly that spelling.
    target.tvLeaveTimes = Utils.findRequiredViewAsType(source, R.id.tvLeaveTimes, "field 'tvLeaveTimes'", TextView.class);
    // The last four clickable views have no fragment field: the description names only the method,
    // the view is kept solely in this binder, and the fragment sees it only as the View passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.menu_my_service_group, "method 'onViewClicked'");
    menuMyServiceGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_child_mode, "method 'onViewClicked'");
    menuChildModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_exchange_video, "method 'onViewClicked'");
    menuExchangeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_my_works, "method 'onViewClicked'");
    menuMyWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. It must be called at most once, after a constructor call that
   * completed.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the clearing work below, while the
    // fragment is still reachable for nulling its fields.
    PersonalHomeFragment target = this.target;
    // Any call after the first throws IllegalStateException, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is nulled here, display-only ones included, so the
    // fragment no longer holds views of the released layout; code that reads these fields after
    // unbind sees null.
    target.cirHead = null;
    target.tvName = null;
    target.tvClassHourCount = null;
    target.tvHourSurplus = null;
    target.tvCourseTime = null;
    target.whiteBg = null;
    target.vHeadBg = null;
    target.ivNext = null;
    target.layoutHourSurplus = null;
    target.cirUser = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.llUserhead = null;
    target.llMyclass = null;
    target.tvBuyclass = null;
    target.llBuyclass = null;
    target.tvPresentclass = null;
    target.llPresentclass = null;
    target.tvAlreadyclass = null;
    target.llAlreadyclass = null;
    target.tvSurplusclass = null;
    target.llSurplusclass = null;
    target.llClass = null;
    target.tvStarNum = null;
    target.layoutMystar = null;
    target.menuAskForLeave = null;
    target.menuMyCourseSchedule = null;
    target.menuAudition = null;
    target.menu_homework = null;
    target.menuScene = null;
    target.menuLogistics = null;
    target.menuDeliveryAddress = null;
    target.menuFeedback = null;
    target.menuPoliteInvitation = null;
    target.layoutEdrShare = null;
    target.layoutSystemSetting = null;
    target.clParent = null;
    target.ll_my_course_parent = null;
    target.refreshLayout = null;
    target.tvVersion = null;
    target.tvLeaveTimes = null;

    // Listeners are removed through this binder's own references, not through the fragment fields
    // just cleared. This stops the captured fragment from receiving clicks from any view that
    // outlives the binding.
    tvClassHourCountView.setOnClickListener(null);
    tvClassHourCountView = null;
    tvHourSurplusView.setOnClickListener(null);
    tvHourSurplusView = null;
    whiteBgView.setOnClickListener(null);
    whiteBgView = null;
    vHeadBgView.setOnClickListener(null);
    vHeadBgView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    layoutHourSurplusView.setOnClickListener(null);
    layoutHourSurplusView = null;
    cirUserView.setOnClickListener(null);
    cirUserView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llUserheadView.setOnClickListener(null);
    llUserheadView = null;
    llMyclassView.setOnClickListener(null);
    llMyclassView = null;
    tvBuyclassView.setOnClickListener(null);
    tvBuyclassView = null;
    llBuyclassView.setOnClickListener(null);
    llBuyclassView = null;
    tvPresentclassView.setOnClickListener(null);
    tvPresentclassView = null;
    llPresentclassView.setOnClickListener(null);
    llPresentclassView = null;
    tvAlreadyclassView.setOnClickListener(null);
    tvAlreadyclassView = null;
    llAlreadyclassView.setOnClickListener(null);
    llAlreadyclassView = null;
    tvSurplusclassView.setOnClickListener(null);
    tvSurplusclassView = null;
    llSurplusclassView.setOnClickListener(null);
    llSurplusclassView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    tvStarNumView.setOnClickListener(null);
    tvStarNumView = null;
    layoutMystarView.setOnClickListener(null);
    layoutMystarView = null;
    menuAskForLeaveView.setOnClickListener(null);
    menuAskForLeaveView = null;
    menuMyCourseScheduleView.setOnClickListener(null);
    menuMyCourseScheduleView = null;
    menuAuditionView.setOnClickListener(null);
    menuAuditionView = null;
    menuHomeworkView.setOnClickListener(null);
    menuHomeworkView = null;
    menuSceneView.setOnClickListener(null);
    menuSceneView = null;
    menuLogisticsView.setOnClickListener(null);
    menuLogisticsView = null;
    menuDeliveryAddressView.setOnClickListener(null);
    menuDeliveryAddressView = null;
    menuFeedbackView.setOnClickListener(null);
    menuFeedbackView = null;
    menuPoliteInvitationView.setOnClickListener(null);
    menuPoliteInvitationView = null;
    layoutEdrShareView.setOnClickListener(null);
    layoutEdrShareView = null;
    layoutSystemSettingView.setOnClickListener(null);
    layoutSystemSettingView = null;
    clParentView.setOnClickListener(null);
    clParentView = null;
    llMyCourseParentView.setOnClickListener(null);
    llMyCourseParentView = null;
    // These four views exist only in this binder, so this is the single place where their
    // listeners can be detached.
    menuMyServiceGroupView.setOnClickListener(null);
    menuMyServiceGroupView = null;
    menuChildModeView.setOnClickListener(null);
    menuChildModeView = null;
    menuExchangeVideoView.setOnClickListener(null);
    menuExchangeVideoView = null;
    // After this the binder holds no views and no fragment; it cannot bind again, and a new
    // instance is needed for a fresh layout.
    menuMyWorksView.setOnClickListener(null);
    menuMyWorksView = null;
  }
}
