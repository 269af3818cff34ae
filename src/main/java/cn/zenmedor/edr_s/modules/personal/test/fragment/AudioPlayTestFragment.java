/*
 * Plays back the clip from the record page and asks whether it was heard. Either answer calls
 * nextStep on the host activity, with yes as a pass and no as a fail. Playback stops when the
 * fragment pauses and when the pager hides the page.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.utils.LogUtil;
import cn.zenmedor.edr_s.utils.MediaUtil;
import cn.zenmedor.edr_s.utils.RecorderUtil;

import java.io.FileInputStream;

public class AudioPlayTestFragment extends BaseFragmentLazy {
    @BindView(R.id.tb_no)
    TextView tbNo;
    @BindView(R.id.tb_yes)
    TextView tbYes;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    AnimationDrawable animationDrawable;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_audio_play;
    }

    @Override
    protected void initView() {


    }

    @Override
    public void onPause() {
        try {
            // Errors from stopping are swallowed so that the pause always reaches super.onPause.
            MediaUtil.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //离开当前页面
        if (!isVisibleToUser) {
            try {
                MediaUtil.getInstance().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        try {
            // The path comes from a new RecorderUtil on the application context, in the same way
            // the record page builds its own. If the file can't be opened, a warning is logged and
            // the page stays silent, but both answer buttons still work.
            FileInputStream fileInputStream = new FileInputStream(new RecorderUtil(App.getInstance().getApplicationContext()).getFilePath());
            MediaUtil.getInstance().play(fileInputStream);
        } catch (Exception e) {
            LogUtil.w(TAG, "Exception getSoundToFile:" + e.getMessage());
        }
    }

    @OnClick({R.id.tb_no, R.id.tb_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_no:
                // The callback runs only when the host is DeviceTestActivity; under any other host
                // the tap does nothing.
                if (getActivity() instanceof DeviceTestActivity) {
                    ((DeviceTestActivity) getActivity()).nextStep(false);
                }
                break;
            case R.id.tb_yes:
                if (getActivity() instanceof DeviceTestActivity) {
                    ((DeviceTestActivity) getActivity()).nextStep(true);
                }
                break;
        }
    }
}
