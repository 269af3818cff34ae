/*
 * Runs the app's five-tab main screen: a view pager of fragments linked to a tab layout, plus the
 * startup checks around it. initView clears notifications, asks once for overlay permission and
 * may open child mode. initData asks the presenter for privacy-policy versions, logs, updates and,
 * when a user is logged in, class notices and baby-info status, then builds the pager and the
 * custom tab views. Presenter results come back through the MainView callbacks, which open the
 * update, class-notice and privacy dialogs. A local broadcast receiver registered on resume
 * switches tabs, and onDestroy releases it along with the dialogs.
 */
package cn.zenmedor.edr_s.modules.main.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.app.AppManager;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.base.BaseFragment;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.fragment.CourseHomeFragment;
import cn.zenmedor.edr_s.modules.home.main.fragment.FragmentNewHome;
import cn.zenmedor.edr_s.modules.im.fragment.IMMainFragment;
import cn.zenmedor.edr_s.modules.main.adapter.MainFragmentPagerAdapter;
import cn.zenmedor.edr_s.modules.main.presenter.MainPresenter;
import cn.zenmedor.edr_s.modules.main.viewfeatures.MainView;
import cn.zenmedor.edr_s.modules.main.widght.ClassNoticeDialog;
import cn.zenmedor.edr_s.modules.main.widght.UpdateDialog;
import cn.zenmedor.edr_s.modules.personal.data.activity.PersonalDataActivity;
import cn.zenmedor.edr_s.modules.personal.home.PersonalHomeFragment;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;
import cn.zenmedor.edr_s.modules.start.activity.BabyMessageEditActivity;
import cn.zenmedor.edr_s.modules.start.activity.ChildModeActivity;
import cn.zenmedor.edr_s.modules.workssquare.fragment.WorksSquareHomeFragment;
import cn.zenmedor.edr_s.utils.AndroidBug5497Workaround;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.widget.HintDialog;
import cn.zenmedor.edr_s.widget.NoSlideViewPager;
import cn.zenmedor.edr_s.widget.PrivacyHintDialog;
import cn.zenmedor.edr_s.widget.WarnDialog;
import cn.zenmedor.edr_s.widget.WarnDialog2;
import cn.zenmedor.edr_s.widget.listener.AppOnTabSelectedListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 描述 主界面
 */
public class MainActivity extends BaseCompatActivity<MainPresenter> implements MainView {

    @BindView(R.id.view_pager)
    NoSlideViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Built in initData. customTabLayoutItem and the tab listener read fragments from it by
     * position, so it must be set before they run.
     */
    MainFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * 未读消息数
     */
    TextView tvMessageNum;
    private WarnDialog2          warnDialog2;
    private WarnDialog           warnDialog;
    private HintDialog           hintDialog;
    private PrivacyHintDialog    privacyHintDialog;
    /**
     * Non-null means the receiver is registered, so initbroadcast, which runs on every onResume,
     * registers it only once until onDestroy clears it.
     */
    private BroadcastReceiver cartReceiver;

    //当前版本
    int version_num_local = 11;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears every notification this app has posted, so stale alerts are gone when the main
        // screen opens.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll(); // 清除所有通知
        }
        //悬浮框
        SharedPreferences share = getSharedPreferences("share", MODE_PRIVATE);
        // The flag defaults to true and is written false only after the overlay prompt has been
        // shown. Nothing here sets it back, so the prompt appears at most once; if the permission
        // is already held, the flag stays true.
        boolean isFirstRun = share.getBoolean("isFirstRun", true);
        SharedPreferences.Editor edit = share.edit();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断是否已经赋予权限
            if (isFirstRun && !Settings.canDrawOverlays(this)) {
                alertOverlayPermission();
                edit.putBoolean("isFirstRun", false);
                edit.commit();
            }
        }
        //已经设置权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            PreUtils.putString(getApplicationContext(), "checkper_float_view", "1");
        }

        // When child mode is stored as on, ChildModeActivity is started on top of this screen.
        // This activity is not finished and stays beneath it.
        if(PreUtils.getBoolean(getApplicationContext(),"KEY_CHILD_MODE",false)){
            Intent intent=new Intent(this, ChildModeActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    private void alertOverlayPermission() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("提示");
        alertBuilder.setMessage("当前应用没有开启悬浮窗权限,重要通知可能无法及时显示");
        alertBuilder.setPositiveButton("前往开启", (dialog, whichButton) -> {
            // Permission is checked again at tap time, so the settings screen opens only if the
            // permission is still missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            }
        });
        alertBuilder.setNegativeButton("取消", (dialog, whichButton) -> {

        });
        alertBuilder.show();
    }

    /**
     * 接收登录成功的通知,并获取课堂通知
     *
     * @param userEvent
     */
    @Override
    public void onUserEvent(UserEvent userEvent) {
        // Today's class notice is requested only when both a logged-in user and the presenter are
        // present.
        super.onUserEvent(userEvent);
        //获取课堂通知
        if (null != user && null != mPresenter) {
            //获取今日待上的课程
            mPresenter.getClassNotice();
        }
    }

    @Override
    protected void initData() {
        //隐私政策
        mPresenter.getPrivacyCenterVersionData("1");
        // Five separate requests, one per identifier "1" to "5". showPersonDataVersion compares
        // any version it receives with the local one.
        mPresenter.getPrivacyCenterVersionData("2");
        mPresenter.getPrivacyCenterVersionData("3");
        mPresenter.getPrivacyCenterVersionData("4");
        mPresenter.getPrivacyCenterVersionData("5");

        mPresenter.queryLogs();
        //检查更新
        mPresenter.checkUpdate();
        //监听键盘弹起
        AndroidBug5497Workaround.assistActivity(this);
        if (user != null) {
            //获取课堂通知
            mPresenter.getClassNotice();
            checkIssetinfo();
        }
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the tab count (5), so every page is kept alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        // The tabs are created from the adapter here, so customTabLayoutItem must run after this
        // line or it would find no tabs.
        tabLayout.setupWithViewPager(viewPager);
        customTabLayoutItem();
    }

    private void initbroadcast() {
        if (cartReceiver != null) {
            return;
        }
        // 注册广播接收器
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // LocalBroadcastManager delivers only broadcasts sent inside this process with the
        // CART_BROADCAST action.
        localBroadcastManager.registerReceiver(cartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String type = intent.getStringExtra("type");


                // Type "2" moves both the pager and the tab strip to works square (index 2), and
                // "1" moves them to the course tab (index 1). Any other value, or a missing extra,
                // is ignored.
                if ("2".equals(type)){
                    viewPager.setCurrentItem(2);
                    tabLayout.getTabAt(2).select();
                }

                if("1".equals(type)){
                    viewPager.setCurrentItem(1);
                    tabLayout.getTabAt(1).select();
                }
            }

        }, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        initbroadcast();
    }

    /**
     * The list order sets the tab positions: 0 home, 1 course, 2 works square, 3 messages, 4
     * personal. The broadcast receiver and the selection switch depend on these indices.
     */
    private List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();

        //首页
        FragmentNewHome fragmentHome = new FragmentNewHome();
        fragmentHome.setTitle(getString(R.string.home_page));
        fragmentList.add(fragmentHome);

        //课堂
        CourseHomeFragment courseFragment = new CourseHomeFragment();
        courseFragment.setTitle(getString(R.string.course_home_title));
        fragmentList.add(courseFragment);


        //作品广场
        WorksSquareHomeFragment fragmentSquare = new WorksSquareHomeFragment();
        fragmentSquare.setTitle("作品广场");
        fragmentList.add(fragmentSquare);


        //消息
        IMMainFragment fragmentIM = new IMMainFragment();
        fragmentIM.setTitle("消息");
        fragmentList.add(fragmentIM);


        //个人首页
         PersonalHomeFragment fragmentPersonal = new PersonalHomeFragment();
         fragmentPersonal.setTitle(getString(R.string.personal_home_title));
         fragmentList.add(fragmentPersonal);


        return fragmentList;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    //模拟tab
    private void customTabLayoutItem() {
        // Each tab gets the tab_nav_home layout, with its title taken from the fragment and its
        // icon chosen by fragment type. Only the messages tab stores its tv_num badge view.
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                return;
            }
            tab.setCustomView(R.layout.tab_nav_home);
            View customView = tab.getCustomView();
            if (customView != null) {
                ImageView icon = customView.findViewById(R.id.iv_icon);
                TextView title = customView.findViewById(R.id.tv_title);
                Fragment fragment = fragmentPagerAdapter.getItem(i);
                // The cast requires every fragment in the adapter to extend BaseFragment; any
                // other fragment would throw ClassCastException here.
                title.setText(((BaseFragment) fragment).getTitle());
                if (fragment instanceof FragmentNewHome) {
                    icon.setImageResource(R.drawable.nav_home);
                } else if(fragment instanceof CourseHomeFragment){
                    //课堂
                    icon.setImageResource(R.drawable.nav_course_home);
                } else if (fragment instanceof WorksSquareHomeFragment){
                    //作品广场
                    icon.setImageResource(R.drawable.nav_worksqusare);
                }else if (fragment instanceof IMMainFragment){
                    //消息
                    icon.setImageResource(R.drawable.nav_im);
                    // tvMessageNum stays null until this line runs, and setMsgUnreadCount ignores
                    // calls made before then.
                    tvMessageNum = customView.findViewById(R.id.tv_num);
                }else if (fragment instanceof PersonalHomeFragment) {
                    //个人中心
                    icon.setImageResource(R.drawable.nav_personal_home);
                }

            }
        }
        tabLayout.addOnTabSelectedListener(new AppOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();

                // Tabs 0 to 3 use the primary status bar colour and tab 4 uses the light colour,
                // reapplied on every selection.
                switch (tab.getPosition()) {

                    //首页
                    case 0:
                        immersionBar.statusBarColor(R.color.colorPrimary).init();
                        break;

                    //课堂
                    case 1:
                        // The course fragment's onResume is called by hand each time its tab is
                        // selected.
                        if (fragmentPagerAdapter.getItem(1) instanceof CourseHomeFragment){
                            CourseHomeFragment  courseHomeActivity=(CourseHomeFragment)fragmentPagerAdapter.getItem(1);
                            courseHomeActivity.onResume();
                        }
                        immersionBar.statusBarColor(R.color.colorPrimary).init();

                        break;
                    case 2:
                        //作品广场
                        immersionBar.statusBarColor(R.color.colorPrimary).init();
                        break;

                    //消息
                    case 3:
                        immersionBar.statusBarColor(R.color.colorPrimary).init();
                        break;


                    //个人中心
                    case 4:
                        immersionBar.statusBarColor(R.color.colorWhiteF8F9FA).init();
                        break;

                }
            }
        });

    }


    /**
     * 检测是否设置宝贝信息
     */
    private void checkIssetinfo(){
        if (user != null) {
            mPresenter.issetinfo(user.user_id+"");
            // The baby-info prompt appears only when the stored "is_set_info" value is 2. The
            // default 0, or any other value, shows nothing.
            if (PreUtils.getInt(App.getContext(),"is_set_info", 0)==2){
                // The dialog is built once and reused on later calls. Either button dismisses it,
                // and only the positive one opens the baby-info editor.
                if (hintDialog == null) {
                    hintDialog = new HintDialog(this);
                    hintDialog
                            .setTitle("温馨提示")
                            .setMessage("检测到您尚未填写宝贝信息,为了不影响宝宝正常上课,建议您立即补充信息。")
                            .setNegativeButtonText("下次再说")
                            .setPositiveButtonText("去填写");
                    hintDialog.setOnDialogViewClickListener(v -> {
                        if (v.getId() == R.id.tb_positive) {

                            startActivity(new Intent(this, BabyMessageEditActivity.class));
                        }
                        hintDialog.dismiss();
                    });
                }
                hintDialog.show();
            }
        }
    }

    /**
     * 双击back键退出
     */
    //上次退出时间
    private long lastTime;

    @Override
    public void onBackPressed() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: a press at 10000 ms stores lastTime. A press at 11500 gives 1500 < 2000 and
        // finishes. A press at 12500 instead resets the timer and shows the hint again. lastTime
        // starts at 0 and elapsedRealtime counts from boot, so the first press shows the hint.
        if ((elapsedRealtime - lastTime) < 2000) {
            finish();
        } else {
            lastTime = elapsedRealtime;
            try {
                Snackbar.make(tabLayout, "再按一次退出", Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 显示更新dialog
     *
     * @param versionEntity
     */
    @Override
    public void showUpdate(VersionEntity versionEntity) {
        UpdateDialog dialog = new UpdateDialog(this, versionEntity);
        // Only the update button reacts here. It opens versionEntity.file as a VIEW intent through
        // a browser chooser, and any exception from a bad or missing link is caught and printed.
        dialog.setOnDialogViewClickListener(v -> {
            if (v.getId() == R.id.tb_update) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(versionEntity.file);
                    intent.setData(content_url);
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示课堂通知
     *
     * @param todayNotice
     */
    @Override
    public void showClassNotice(CourseHomeEntity todayNotice) {
        ClassNoticeDialog classNoticeDialog = new ClassNoticeDialog(this);
        classNoticeDialog.setOnDialogViewClickListener(v -> {
            if (v.getId() == R.id.tb_join) {
                Intent intent = new Intent(this, ClassroomActivity.class);
                // The whole notice entity goes to ClassroomActivity under the "courseHour" extra
                // key.
                intent.putExtra("courseHour", todayNotice);
                startActivity(intent);
            }
        });
        classNoticeDialog.show();
    }

    /**
     * 检测隐私政策
     * @param version
     */
    @Override
    public void showPersonDataVersion(int version) {
        // The local version is fixed at 11. A reported 12 clears the stored agreement and shows
        // the privacy dialog, while 11 or lower changes nothing.
        if (version_num_local<version){
                PreUtils.putBoolean(getApplicationContext(),PreUtils.PRIVACY_POLICY_AGREED,false);
                showPrivacyDialog();
        }
    }

    //弹出隐私政策弹框
    private void showPrivacyDialog(){
        // The dialog is created lazily and reused, and its click listener is set again on every
        // show. onRestart unbinds it and drops it, so the next prompt builds a fresh one.
        if (privacyHintDialog == null) {
            privacyHintDialog = new PrivacyHintDialog(this);
        }
        privacyHintDialog.setOnDialogViewClickListener(v -> {
            if (v.getId() == R.id.tb_positive) {
                privacyHintDialog.dismiss();
            } else if (v.getId() == R.id.tb_negative) {
                // Declining closes every activity through AppManager. Accepting only dismisses the
                // dialog and does not set the agreement flag back to true here.
                AppManager.getInstance().finishAllActivity();
            }
        });
        privacyHintDialog.show();
    }

    private void warnCompleteProfile() {
        if (warnDialog != null) {
            warnDialog.unbind();
            warnDialog = null;
        }
        warnDialog = new WarnDialog(this);
        warnDialog.setOnDialogViewClickListener(view -> {
            if (view.getId() == R.id.tb_sure) {
                startActivity(new Intent(this, PersonalDataActivity.class));
                warnDialog.dismiss();
            }
        });
        warnDialog.title("完善个人信息")
                .content("资料填写不完整,请完善资料信息")
                .btText("马上完善").show();
    }

    /**
     * 设置未读消息数
     *
     * @param count 未读数
     */
    public void setMsgUnreadCount(long count) {
        if(null==tvMessageNum){
            return;
        }
        tvMessageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count of 0 or less hides the badge, and counts above 9 show "..." instead of the
        // number: 5 shows "5", 12 shows "...".
        tvMessageNum.setText(String.valueOf(count > 9 ? "..." : count));
    }

    @Override
    protected void onDestroy() {
        // Each dialog is unbound and nulled before super.onDestroy.
        if (warnDialog2 != null) {
            warnDialog2.unbind();
            warnDialog2 = null;
        }
        if (warnDialog != null) {
            warnDialog.unbind();
            warnDialog = null;
        }
        if (hintDialog != null){
            hintDialog.unbind();
            hintDialog = null;
        }
        if (cartReceiver != null) {
            // The receiver is unregistered and nulled, so a later initbroadcast would register a
            // new one.
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(cartReceiver);
            cartReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Each return to this screen queries the logs again and discards the privacy dialog.
        if (mPresenter != null) {
            mPresenter.queryLogs();
        }
        if (privacyHintDialog != null) {
            privacyHintDialog.unbind();
            privacyHintDialog = null;
        }
        super.onRestart();
    }

}
