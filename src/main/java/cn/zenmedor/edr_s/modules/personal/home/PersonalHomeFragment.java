/*
 * Shows the user's profile page: a header with masked phone, name and avatar, course-hour
 * counters, next class time, remaining leaves, and menu entries that each open another screen.
 * Data is fetched through PersonHomePresenter from initData, onResume, pull-to-refresh and user
 * events. Replies arrive in showPersonData, showNewVersionPersonData, showEmpty or errorData, and
 * each of these stops the refresh spinner. The latest UserInfo is kept in userInfos for the click
 * handlers to pass on. Two ButterKnife click handlers route taps and send a logged-out user to
 * login, one before routing and the other inside each entry.
 */
package cn.zenmedor.edr_s.modules.personal.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.invitedrecord.activity.NewInviteRecordActivity;
import cn.zenmedor.edr_s.modules.home.main.share.activity.InviteCourtesyActivity;
import cn.zenmedor.edr_s.modules.personal.address.activity.AddressListActivity;
import cn.zenmedor.edr_s.modules.personal.audition.AuditionActivity;
import cn.zenmedor.edr_s.modules.personal.course.CourseActivity;
import cn.zenmedor.edr_s.modules.personal.course.activity.CourseDetailActivity;
import cn.zenmedor.edr_s.modules.personal.coursehour.activity.SurplusCourseHourActivity;
import cn.zenmedor.edr_s.modules.personal.data.activity.PersonalDataActivity;
import cn.zenmedor.edr_s.modules.personal.exchange.activity.ExchangeDetailActivity;
import cn.zenmedor.edr_s.modules.personal.feedback.FeedBackActivity;
import cn.zenmedor.edr_s.modules.personal.home.activity.MyServiceGroupActivity;
import cn.zenmedor.edr_s.modules.personal.home.presenter.PersonHomePresenter;
import cn.zenmedor.edr_s.modules.personal.home.viewfeatures.PersonHomeView;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AdjustCourseOrLeaveActivity;
import cn.zenmedor.edr_s.modules.personal.leave.activity.AskForLeaveActivity;
import cn.zenmedor.edr_s.modules.personal.logistics.LogisticsListActivity;
import cn.zenmedor.edr_s.modules.personal.setting.activity.SystemSettingActivity;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.modules.personal.works.activity.MyWorksActivityV2;
import cn.zenmedor.edr_s.modules.start.activity.ChildModeActivity;
import cn.zenmedor.edr_s.modules.start.activity.MyExchangeVideoActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.VersionUtil;
import cn.zenmedor.edr_s.widget.CircleImageView;
import cn.zenmedor.edr_s.widget.MenuNextItemView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Locale;
import java.util.Objects;

/**
 * @Description: 个人主页界面
 */
public class PersonalHomeFragment extends BaseFragmentLazy<PersonHomePresenter> implements PersonHomeView
        , OnRefreshListener {

    @BindView(R.id.white_bg)
    View whiteBg;
    @BindView(R.id.cir_user)
    CircleImageView cirUser;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_userhead)
    LinearLayout llUserhead;
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.ll_buyclass)
    LinearLayout llBuyclass;
    @BindView(R.id.ll_presentclass)
    LinearLayout llPresentclass;
    @BindView(R.id.ll_surplusclass)
    LinearLayout llSurplusclass;
    @BindView(R.id.ll_alreadyclass)
    LinearLayout llAlreadyclass;
    @BindView(R.id.tv_buyclass)
    TextView tvBuyclass;
    @BindView(R.id.tv_presentclass)
    TextView tvPresentclass;
    @BindView(R.id.tv_surplusclass)
    TextView tvSurplusclass;
    @BindView(R.id.tv_alreadyclass)
    TextView tvAlreadyclass;
    @BindView(R.id.ll_myclass)
    LinearLayout llMyclass;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tvLeaveTimes)
    TextView tvLeaveTimes;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.menu_polite_invitation)
    MenuNextItemView menuPoliteInvitation;
    @BindView(R.id.menu_my_course_schedule)
    MenuNextItemView menuMyCourseSchedule;
    @BindView(R.id.menu_homework)
    MenuNextItemView menu_homework;
    @BindView(R.id.menu_ask_for_leave)
    MenuNextItemView menuAskForLeave;
    @BindView(R.id.menu_delivery_address)
    MenuNextItemView menuDeliveryAddress;
    @BindView(R.id.menu_logistics)
    MenuNextItemView menuLogistics;
    @BindView(R.id.menu_audition)
    MenuNextItemView menuAudition;
    @BindView(R.id.menu_scene)
    MenuNextItemView menuScene;
    @BindView(R.id.menu_feedback)
    MenuNextItemView menuFeedback;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cl_parent)
    LinearLayout clParent;
    @BindView(R.id.v_head_bg)
    View vHeadBg;
    @BindView(R.id.tv_class_hour_count)
    AppCompatTextView tvClassHourCount;
    @BindView(R.id.tv_hour_surplus)
    AppCompatTextView tvHourSurplus;
    @BindView(R.id.layout_mystar)
    LinearLayout layoutMystar;
    @BindView(R.id.layout_edr_share)
    LinearLayout layoutEdrShare;
    @BindView(R.id.layout_hour_surplus)
    LinearLayout layoutHourSurplus;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.layout_system_setting)
    LinearLayout layoutSystemSetting;
    @BindView(R.id.ll_my_course_parent)
    LinearLayout ll_my_course_parent;
    /**
     * Holds the last UserInfo passed to showNewVersionPersonData. It is null until the first reply
     * and becomes null again if a later reply is null, because it is assigned before the null
     * check.
     */
    UserInfo userInfos;

    @Override
    protected void initView() {
        // The footer shows "V " plus the app version, with the contact line below it.
        // requireNonNull throws if the fragment has no context at this point.
        tvVersion.setText(String.format("V %s \n 联系我们: 400-000-0000", VersionUtil.getVerName(Objects.requireNonNull(getContext()))));
        // Pull-to-refresh calls back into onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onUserEvent(UserEvent event) {
        // The base class handles the event first, then the personal data is fetched again so the
        // header follows the new user state.
        super.onUserEvent(event);
        mPresenter.getPeronsonData();
    }

    @Override
    protected void initData() {
        // Only the personal data is fetched here. The second request runs from onResume and
        // onRefresh.
        mPresenter.getPeronsonData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Two requests start together. Both success callbacks call finishRefresh, so the spinner
        // stops on whichever reply comes first.
        mPresenter.getPeronsonData();
        mPresenter.getNewVersionData();
    }

    /**
     * Every click on these views is first checked against super.user. A logged-out user goes to
     * login before the view id is looked at.
     */
    @OnClick({2131362780, 2131362829, 2131362282, 2131362402, 2131362407, 2131362414, 2131362409, 2131362291,
            2131362987, 2131362401, 2131362350, 2131362410, 2131362403, 2131362405, 2131362411})
    public void onViewClicked(View view) {
        if (super.user == null) {
            goToLogin();
            return;
        }
        // Ids without a case here fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.layout_edr_share:
                Intent intent2 = new Intent();
                intent2.setClass(mActivity, InviteCourtesyActivity.class);
                startActivity(intent2);
                break;
            case R.id.v_head_bg:
                Intent intent3 = new Intent();
                intent3.setClass(mActivity, PersonalDataActivity.class);
                startActivity(intent3);
                break;
            case R.id.layout_system_setting:
                Intent intent = new Intent();
                intent.setClass(mActivity, SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_my_works:
                goMyWorksActivity();
                break;
            case R.id.menu_child_mode:
                goChilModeActivity();
                break;
            case R.id.menu_scene:
                startActivity(new Intent(getContext(), DeviceTestActivity.class));
                break;
            case R.id.menu_exchange_video:
                goMyExchangeVideoActivity();
                break;
            case R.id.menu_homework:
                // The page opens inside WebUrlActivity, with the "share" extra set to false.
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("url", "http://www.kids-course.example/service/curriculum_promotion/index.html").putExtra("share", false));
                break;
            case R.id.menu_ask_for_leave:
                startActivity(new Intent(getContext(), AskForLeaveActivity.class));
                break;
            // Both hour labels and their container open the same remaining-hours screen.
            case R.id.tv_class_hour_count:
            case R.id.tv_hour_surplus:
            case R.id.layout_hour_surplus:
                startActivity(new Intent(getContext(), SurplusCourseHourActivity.class));
                break;
            case R.id.menu_audition:
                Intent intent1 = new Intent();
                intent1.setClass(mActivity, AuditionActivity.class);
                startActivity(intent1);
                break;
            case R.id.menu_my_course_schedule:
                startActivity(new Intent(getContext(), AdjustCourseOrLeaveActivity.class));
                break;
            case R.id.menu_my_service_group:
                startActivity(new Intent(getContext(), MyServiceGroupActivity.class));
                break;
        }
    }

    @Override
    public void showPersonData(User user) {
        // The spinner is stopped before the null check, so a null user still ends the refresh.
        refreshLayout.finishRefresh();
        if (user != null) {
            // The phone needs at least three characters. Characters 3 to 6 are replaced by four
            // asterisks, so "13812345678" becomes "138****5678". If the phone is shorter than
            // seven, the end index is clamped and the rest is cut off.
            StringBuilder stringBuilder = new StringBuilder(user.phone);
            stringBuilder.replace(3, 7, "****");
            String phone = stringBuilder.toString();
            tvPhone.setText(phone);
            // TextUtils.isEmpty also treats null as empty, so a missing real name shows the
            // edit-profile prompt instead.
            tvNickname.setText(!TextUtils.isEmpty(user.true_name) ? user.true_name : getString(R.string.edit_person_info));
            tvClassHourCount.setText(String.format("累计学习%d课时", user.accu_unm));
            tvHourSurplus.setText(String.format("剩余课时%s节", user.residue_unm));
            // Maps week numbers 1 to 7 onto the Chinese day names, Monday first.
            String[] weekList = {"一", "二", "三", "四", "五", "六", "日"};
            String weeks = null;
            try {
                // For week "3" this picks index 2, "三". A non-numeric week throws
                // NumberFormatException, which is caught and leaves weeks null.
                weeks = weekList[Integer.parseInt(user.week) - 1];
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // If no day name was found, the raw week text is shown instead.
            if (TextUtils.isEmpty(weeks))
                weeks = user.week;
            // The six %s slots simply join their parts. Week "3", start "09:00" and end "10:00"
            // give "周三 09:00-10:00".
            tvCourseTime.setText(String.format("%s%s%s%s%s%s", "周", TextUtils.isEmpty(weeks) ? "" : weeks, " ", user.start_time_inter, "-", user.end_time_inter));
            tvLeaveTimes.setText("剩" + user.times + "次请假");
            // The avatar URL asks for a width of 200 dp converted to pixels, and the head request
            // options style the image.
            GlideApp.with(mActivity).load(ImageUrlUtils.getImageUrlWithWidth(user.head_portrait, (int) DensityUtil.dip2px(200))).apply(RequestOptionsFactory.headOptions()).into(cirHead);
        }
    }

    @Override
    public void showNewVersionPersonData(UserInfo userInfo) {
        refreshLayout.finishRefresh();
        // The value is stored before the null check, so a null reply also clears the avatar the
        // click handlers pass on.
        userInfos = userInfo;
        if (userInfo != null) {
            // Appending an empty string turns each value into text. setText then takes the text
            // overload and cannot read a number as a resource id.
            tvAlreadyclass.setText(userInfo.getAccuUnm() + "");
            tvBuyclass.setText(userInfo.getEffectiveNum() + "");
            tvPresentclass.setText(userInfo.getGiveClassNum() + "");
            tvSurplusclass.setText(userInfo.getResidueUnm() + "");
            tvStarNum.setText(userInfo.getStarsNum() + "");
            // The new avatar address is written into the cached login user and saved through
            // UserDaoHelper. Later reads of the stored user then see it. This is skipped when
            // nobody is logged in.
            if (super.user != null) {
                super.user.head_portrait = userInfo.getHeadPortrait();
                UserDaoHelper.updateLoginUser(super.user);
            }
            // The Glide request is tied to the view itself. The default elephant head shows while
            // the image loads.
            GlideApp.with(cirUser).load(userInfo.getHeadPortrait()).placeholder(R.drawable.icon_default_head_elephant2).into(cirUser);
        }
    }

    @Override
    public void showEmpty() {
        // Resets the header to its logged-out look: a login prompt and both hour counts at zero.
        // Locale.CHINA fixes how the digit is formatted.
        refreshLayout.finishRefresh();
        tvName.setText(getString(R.string.please_to_login));
        tvClassHourCount.setText(String.format(Locale.CHINA, "累计学习%d课时", 0));
        tvHourSurplus.setText(String.format(Locale.CHINA, "剩余课时%d节", 0));
        GlideApp.with(mActivity).load("").apply(RequestOptionsFactory.headOptions()).into(cirHead);
    }

    @Override
    public void errorData(boolean isNeedLogin) {
        // The base class handles the error first, using isNeedLogin. The spinner is then stopped
        // so a failed request does not leave it running.
        super.errorData(isNeedLogin);
        refreshLayout.finishRefresh();
    }

    private void goMyExchangeVideoActivity() {
        startActivity(new Intent(getContext(), MyExchangeVideoActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from an edit or detail screen shows
        // fresh counts and avatar.
        mPresenter.getPeronsonData();
        mPresenter.getNewVersionData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_hone;
    }


    private void goMyWorksActivity() {
        startActivity(new Intent(getContext(), MyWorksActivityV2.class));
    }

    private void goChilModeActivity() {
        // The child-mode flag is saved before the screen starts, so it is already true when
        // ChildModeActivity opens.
        PreUtils.putBoolean(getContext(), "KEY_CHILD_MODE", true);
        startActivity(new Intent(getContext(), ChildModeActivity.class));
    }

    /**
     * Unlike onViewClicked, the login check sits inside each case. A click on a listed id with no
     * case here never reaches goToLogin.
     */
    @OnClick({2131363041, 2131362987, 2131362237, 2131362282, 2131361948, 2131362858, 2131362879, 2131362370,
            2131362351, 2131362773, 2131362330, 2131362883, 2131362355, 2131362757, 2131362321, 2131362923, 2131362365,
            2131362332, 2131362913, 2131362284, 2131362401, 2131362402, 2131362407, 2131362414, 2131362408, 2131362404,
            2131362406, 2131362413, 2131362280, 2131362291, 2131361956})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cir_user:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent = new Intent();
                // The avatar, name and header area all open this edit screen. The current avatar
                // address goes along as the "image" extra only when userInfos has loaded.
                intent.setClass(mActivity, PersonalBabyMessageEditActivity.class);
                if (userInfos != null)
                    intent.putExtra("image", userInfos.getHeadPortrait());
                startActivity(intent);
                break;
            case R.id.tv_nickname:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent12 = new Intent();
                if (userInfos != null)
                    intent12.putExtra("image", userInfos.getHeadPortrait());
                intent12.setClass(mActivity, PersonalBabyMessageEditActivity.class);
                startActivity(intent12);
                break;
            // The share area and the invitation menu entry both open the invite record list.
            case R.id.layout_edr_share:
            case R.id.menu_polite_invitation:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setClass(mActivity, NewInviteRecordActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_mystar:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(mActivity, ExchangeDetailActivity.class);
                startActivity(intent1);
                break;
            // The completed-hours tile opens the course list. The purchased, my-class, gifted and
            // remaining tiles below all open CourseDetailActivity with no extras.
            case R.id.ll_alreadyclass:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent3 = new Intent();
                intent3.setClass(mActivity, CourseActivity.class);
                startActivity(intent3);
                break;
            case R.id.ll_buyclass:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent4 = new Intent();
                intent4.setClass(mActivity, CourseDetailActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_myclass:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent5 = new Intent();
                intent5.setClass(mActivity, CourseDetailActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_presentclass:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent6 = new Intent();
                intent6.setClass(mActivity, CourseDetailActivity.class);
                startActivity(intent6);
                break;
            case R.id.ll_surplusclass:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent7 = new Intent();
                intent7.setClass(mActivity, CourseDetailActivity.class);
                startActivity(intent7);
                break;
            case R.id.ll_userhead:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent8 = new Intent();
                if (userInfos != null)
                    intent8.putExtra("image", userInfos.getHeadPortrait());
                intent8.setClass(mActivity, PersonalBabyMessageEditActivity.class);
                startActivity(intent8);
                break;
            // The address, feedback and logistics entries each open their own screen. Like every
            // case here, they need a logged-in user.
            case R.id.menu_delivery_address:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent9 = new Intent();
                intent9.setClass(mActivity, AddressListActivity.class);
                startActivity(intent9);
                break;
            case R.id.menu_feedback:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent10 = new Intent();
                intent10.setClass(mActivity, FeedBackActivity.class);
                startActivity(intent10);
                break;
            case R.id.menu_logistics:
                if (super.user == null) {
                    goToLogin();
                    return;
                }
                Intent intent11 = new Intent();
                intent11.setClass(mActivity, LogisticsListActivity.class);
                startActivity(intent11);
                break;
            // Other ids from the annotation are ignored here.
            default:
                break;
        }
    }
}
