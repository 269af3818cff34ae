package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Records from the microphone to one AAC file in the app's cache dir. Every instance uses the
 * same file, so the latest recording can be played back by a new instance's getFilePath().
 */
public class RecorderUtil {
    private final String filePath;
    private MediaRecorder recorder;

    public RecorderUtil(Context context) {
        filePath = new File(context.getCacheDir(), "voice_record.m4a").getAbsolutePath();
    }

    public void startRecording() {
        if (recorder != null) return;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.w("RecorderUtil", "startRecording: " + e);
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            LogUtil.w("RecorderUtil", "stopRecording: " + e);
        }
        recorder.release();
        recorder = null;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public String getFilePath() {
        return filePath;
    }
}
