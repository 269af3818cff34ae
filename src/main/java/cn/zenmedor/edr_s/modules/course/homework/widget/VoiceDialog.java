/*
 * A centered dialog, square at 80% of the screen width, that drives a two-state voice recording
 * toggle. The first tap on the record button starts recording through the listener and switches
 * the button to its stop text. The next tap stops with true and dismisses the dialog. The close
 * button stops with false, but only if recording had started, and then dismisses. The
 * startRecorded flag is the only state linking these clicks, and the views and click routing come
 * from the matching binding class.
 */
package cn.zenmedor.edr_s.modules.course.homework.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseDialog;

public class VoiceDialog extends BaseDialog {
    @BindView(R.id.tb_record)
    TextView tbRecord;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private AnimationDrawable animationDrawable;
    private OnVoiceRecordListener onVoiceRecordListener;
    /**
     * True from a start tap until the following stop or close; it decides which branch the next
     * record tap takes.
     */
    private boolean startRecorded;

    public VoiceDialog(Context context) {
        this(context, "");
    }

    /**
     * A null or empty title leaves the title text that the layout supplies.
     */
    public VoiceDialog(Context context, String title) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected int initWindowAnimations() {
        return -1;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int initHeight() {
        // Height is also taken from widthPixels, so the dialog is square: a 1080 px wide screen
        // gives 864 x 864.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_voice;
    }

    /**
     * Releases the view bindings, swallowing any exception, including the IllegalStateException
     * the binding throws when it is unbound a second time.
     */
    public void unBind(){
        if(null != unbinder)
            try {
                unbinder.unbind();
            } catch (Exception ignored) {}
    }

    @OnClick({R.id.tb_record, R.id.ib_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tb_record) {
            if (!startRecorded) {
                if (null != onVoiceRecordListener) {
                    onVoiceRecordListener.startRecord();
                }
                // The button stays disabled for 2000 ms after start, so a quick second tap cannot
                // stop the recording at once; the delayed task re-enables it and adds the cancel
                // icon.
                tbRecord.setEnabled(false);
                tbRecord.setText(App.getContext().getString(R.string.stop_tz));
                tbRecord.postDelayed(() -> {
                    tbRecord.setEnabled(true);
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.message_voice_cancel);
                    tbRecord.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }, 2000);
                startRecorded = true;
            } else {
                if (null != onVoiceRecordListener) {
                    // The record button stops with true, while the close path passes false.
                    onVoiceRecordListener.stopRecord(true);
                }
                tbRecord.setText(App.getContext().getString(R.string.stop_tz));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.message_voice_cancel);
                tbRecord.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // Resetting the flag makes a later record tap on this same dialog start a new
                // recording.
                startRecorded = false;
                dismiss();
            }
        } else if (view.getId() == R.id.ib_close) {
            if (startRecorded) {
                if (null != onVoiceRecordListener) {
                    // Close stops with false, the opposite of the record button's stop.
                    onVoiceRecordListener.stopRecord(false);
                }
                tbRecord.setText(App.getContext().getString(R.string.stop_tz));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.message_voice_cancel);
                tbRecord.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                startRecorded = false;
            }
            dismiss();
        }
    }

    public void setOnVoiceRecordListener(OnVoiceRecordListener onVoiceRecordListener) {
        this.onVoiceRecordListener = onVoiceRecordListener;
    }

    /**
     * Receives start and stop events; the argument of stopRecord is true from the record button
     * and false from the close button.
     */
    public interface OnVoiceRecordListener {
        void startRecord();

        void stopRecord(boolean record);
    }
}
