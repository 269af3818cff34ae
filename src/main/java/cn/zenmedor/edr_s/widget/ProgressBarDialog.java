/*
 * A centered dialog with a title, a progress bar and two buttons, updated through chained setters
 * that each return the dialog. The right button forwards its click to viewClickListener and leaves
 * the dialog open, while the left button just dismisses it.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

public class ProgressBarDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tb_sure)
    TextView tbSure;
    @BindView(R.id.tb_cancel)
    TextView tbCancel;

    public ProgressBarDialog(@NonNull Context context) {
        super(context);
    }

    public ProgressBarDialog(@NonNull Context context, float widthPercent) {
        super(context, widthPercent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_progress_bar;
    }

    @Override
    protected int initWidth() {
        // Example: a 1080-pixel-wide screen with widthPercent 0.8 gives an 864-pixel dialog.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWindowAnimations() {
        return 0;
    }

    /**
     * The setters write straight to the bound views, so they can only be called once the views are
     * bound.
     */
    public ProgressBarDialog setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    public ProgressBarDialog setProgress(int progress){
        // ProgressBar clamps values to the range 0 to max; with max 200, a value of 50 fills a
        // quarter of the bar.
        progressBar.setProgress(progress);
        return this;
    }

    /**
     * ProgressBar clamps later setProgress values above it.
     */
    public ProgressBarDialog setMax(int max){
        progressBar.setMax(max);
        return this;
    }

    public ProgressBarDialog btRightText(String text) {
        tbSure.setText(text);
        return this;
    }

    public ProgressBarDialog btLeftText(String text) {
        tbCancel.setText(text);
        return this;
    }

    @OnClick({R.id.tb_sure, R.id.tb_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_sure:
                // With no listener the tap does nothing, and the dialog is not dismissed here
                // either way.
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                break;
            case R.id.tb_cancel:
                dismiss();
                break;
        }
    }
}
