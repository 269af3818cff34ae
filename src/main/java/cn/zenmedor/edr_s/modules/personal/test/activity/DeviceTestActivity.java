/*
 * Runs a five-page device check in a pager: start, camera, audio record, audio playback and end
 * pages, in that order. Each test page calls back into nextStep, nextStepCamera or nextStepMic
 * with a pass or a fail. Those methods record the result on the step indicator and then move the
 * pager, and the page-change listener set up in initView keeps the indicator and the top check
 * strip in line with the new page. Permission results are passed on to whichever page is showing,
 * which is how the record page learns the answer to its microphone request.
 */
package cn.zenmedor.edr_s.modules.personal.test.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.main.adapter.AppFragmentStatePagerAdapter;
import cn.zenmedor.edr_s.modules.personal.test.fragment.AudioPlayTestFragment;
import cn.zenmedor.edr_s.modules.personal.test.fragment.AudioRecordTestFragment;
import cn.zenmedor.edr_s.modules.personal.test.fragment.CameraTestFragment;
import cn.zenmedor.edr_s.modules.personal.test.fragment.EndTestFragment;
import cn.zenmedor.edr_s.modules.personal.test.fragment.StartTestFragment;
import cn.zenmedor.edr_s.modules.personal.test.widget.DeviceTestIndicator;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.widget.NoSlideViewPager;
import cn.zenmedor.edr_s.widget.listener.AppPageChangeListener;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DeviceTestActivity extends BaseCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_step)
    DeviceTestIndicator indicatorStep;
    @BindView(R.id.view_pager)
    NoSlideViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_device_check)
    LinearLayout ll_device_check;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_cir_mic)
    TextView tvCirMic;
    @BindView(R.id.tv_cir_finsh)
    TextView tvCirFinsh;
    /**
     * Built in initData; nextStep and onRequestPermissionsResult read it, so both need initData to
     * have run first.
     */
    AppFragmentStatePagerAdapter fragmentStatePagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_test;
    }

    /**
     * 重写初始化状态栏的方法
     */
    @Override
    protected void initImmersionBar() {
        // The content is laid out to fit the system windows, with a transparent status bar and
        // light status-bar icons (dark font off).
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.transparent).statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Hidden while the first page shows; the listener below makes it visible from page 1 on.
        ll_device_check.setVisibility(View.GONE);

        viewPager.addOnPageChangeListener(new AppPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                indicatorStep.setCurrentItem(i);
                Log.d("aaa","onPageSelected: "+i);
                // Pages are 0 start, 1 camera, 2 record, 3 playback and 4 end. Page 0 has no case,
                // so the strip keeps its state. Pages 2 and 3 turn the mic circle green and page 4
                // the finish circle; no case puts back an earlier background, so a circle stays
                // green once set.
                switch (i) {
                    case 1:
                        ll_device_check.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvCirMic.setBackgroundResource(R.drawable.shape_radius_solid_green_23bd33e);
                        ll_device_check.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvCirMic.setBackgroundResource(R.drawable.shape_radius_solid_green_23bd33e);
                        ll_device_check.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvCirFinsh.setBackgroundResource(R.drawable.shape_radius_solid_green_23bd33e);
                        ll_device_check.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        fragmentStatePagerAdapter = new AppFragmentStatePagerAdapter(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(fragmentStatePagerAdapter);
    }

    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StartTestFragment());
        fragments.add(new CameraTestFragment());
        fragments.add(new AudioRecordTestFragment());
        fragments.add(new AudioPlayTestFragment());
        fragments.add(new EndTestFragment());
        return fragments;
    }

    /**
     * Moves from the camera page to the record page (index 2). The result is written before the
     * page change, while the indicator still points at the step being left.
     */
    public void nextStepCamera(boolean isSuccess) {
        indicatorStep.updateCurrentItemState(isSuccess);
        viewPager.setCurrentItem(2);
    }


    /**
     * Jumps straight to the end page (index 4), passing over the playback page at index 3; the
     * record page calls it when the microphone permission is refused.
     */
    public void nextStepMic(boolean isSuccess) {
        indicatorStep.updateCurrentItemState(isSuccess);
        viewPager.setCurrentItem(4);
    }

    /**
     * Advances one page, clamped to the last: on page 4 of 5, 4 + 1 = 5 is not below getCount() =
     * 5, so the pager stays at 4. As in the other step methods, the indicator state is set before
     * the pager moves.
     */
    public void nextStep(boolean isSuccess) {
        int currentItem = viewPager.getCurrentItem() + 1;
        if (currentItem >= fragmentStatePagerAdapter.getCount()) {
            currentItem = fragmentStatePagerAdapter.getCount() - 1;
        }
        indicatorStep.updateCurrentItemState(isSuccess);
        viewPager.setCurrentItem(currentItem);
    }

    public List<DeviceTestIndicator.IndicatorStep> getIndicatorSteps() {
        return indicatorStep.getIndicatorSteps();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations after finish() turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.hidePermissionsDialog();
        // Hands the result to the fragment the adapter returns for the page now showing; the
        // permission dialog is hidden first.
        Fragment fragment = fragmentStatePagerAdapter.getItem(viewPager.getCurrentItem());
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
