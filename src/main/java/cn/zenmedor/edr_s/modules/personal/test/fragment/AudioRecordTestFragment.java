/*
 * Runs the microphone test with one button that first starts and then stops a recording. The first
 * tap checks RECORD_AUDIO. When it is granted, recording starts. Otherwise the tap asks for it,
 * and the answer arrives later in onRequestPermissionsResult, which either starts recording or
 * skips ahead to the end page. The second tap stops the recorder and advances with a pass, so the
 * playback page that follows can play the file. startRecorded is the only switch between the two
 * taps and is never set back to false.
 */
package cn.zenmedor.edr_s.modules.personal.test.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.personal.test.activity.DeviceTestActivity;
import cn.zenmedor.edr_s.utils.PermissionsUtils;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.RecorderUtil;

import java.util.Objects;

public class AudioRecordTestFragment extends BaseFragmentLazy {

    @BindView(R.id.tb_record)
    TextView tbRecord;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    /**
     * Created in initData; while it is null, startRecord does nothing and startRecorded stays
     * false.
     */
    RecorderUtil recorderUtil;
    boolean startRecorded;
    AnimationDrawable animationDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_audio_record;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        recorderUtil = new RecorderUtil(App.getInstance().getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording stops if the page pauses, but startRecorded stays true, so the next tap goes
        // to stopRecord, which skips the stop and just advances.
        if (recorderUtil != null && recorderUtil.isRecording()) {
            recorderUtil.stopRecording();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tb_record)
    public void onViewClicked() {
        if (!startRecorded) {
            // Without RECORD_AUDIO the tap only asks for it. The answer comes back
            // through the activity's forwarding to onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.checkAndRequestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, PermissionsUtils.REQUEST_PERMISSION_CODE);
                // The flag is written when the request is sent, before any answer has come back.
                PreUtils.putString(getActivity().getApplicationContext(), "checkper_record_audio", "1");
            } else {
                startRecord();
            }
        } else {
            stopRecord();
        }


    }

    private void startRecord() {
        if (recorderUtil != null) {
            recorderUtil.startRecording();
            // The button is greyed out and disabled for 2000 ms so the recording can't be stopped
            // at once; after that it turns green and can be tapped again.
            tbRecord.setEnabled(false);
            tbRecord.setText("停止录音");
            tbRecord.setTextColor(Color.parseColor("#9FACC0"));
            tbRecord.setBackgroundResource(R.drawable.shape_radius22_solid_gray_f1f2f6);
            tbRecord.postDelayed(() -> {
                // unbind nulls this field, so a delayed task that fires after teardown must check
                // it first.
                if (tbRecord != null) {
                    tbRecord.setEnabled(true);
                    tbRecord.setTextColor(Color.parseColor("#FFFFFF"));
                    tbRecord.setBackgroundResource(R.drawable.shape_radius22_solid_green_23bd33);
                }
            }, 2000);
            startRecorded=true;

        }
    }

    private void stopRecord() {
        if (recorderUtil != null && recorderUtil.isRecording()) {
            recorderUtil.stopRecording();

        }
        if (getActivity() instanceof DeviceTestActivity) {
            ((DeviceTestActivity) getActivity()).nextStep(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.hidePermissionsDialog();
        // If permission is refused, the playback page is skipped.
        if (requestCode == PermissionsUtils.REQUEST_PERMISSION_CODE) {
            // An empty grantResults, as when the request is cancelled, counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                ((DeviceTestActivity) getActivity()).nextStepMic(true);
            }
        }
    }
}
