/*
 * Non-cancelable bottom dialog that shows a video's thumbnail and its upload progress, both as a
 * percentage bar and as a current/total size line. The caller refreshes it through updateProgress.
 * The cancel button only notifies the listener inherited from BaseDialog, so closing the dialog is
 * left to that listener or the caller.
 */
package cn.zenmedor.edr_s.modules.im.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.glide.RequestOptionsFactory;
import cn.zenmedor.edr_s.modules.album.entity.VideoBean;

public class VideoUploadStatusDialog extends BaseDialog {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public VideoUploadStatusDialog(Context context, VideoBean videoBean) {
        super(context);
        // The back key and taps outside cannot dismiss it.
        setCancelable(false);
        if (videoBean != null) {
            // The thumbnail is loaded at 480 by 480 with rounded corners; a null bean leaves the
            // cover empty.
            GlideApp.with(ivCover).load(videoBean.thumbPath).override(480, 480).apply(RequestOptionsFactory.radiusSquareOptions(3)).into(ivCover);
        }
    }

    public void updateProgress(long currentSize, long totalSize) {
        progressBar.setMax(100);
        // Float division keeps the fraction from truncating to zero: 5 MB of 20 MB gives 0.25,
        // times 100, so 25. With totalSize zero the result is NaN cast to 0, or infinity cast to
        // Integer.MAX_VALUE, which ProgressBar clamps to 100.
        progressBar.setProgress((int) ((currentSize / (float) totalSize) * 100));
        // formatFileSize turns both byte counts into readable units for the app context's locale.
        tvSize.setText(String.format("%s/%s", Formatter.formatFileSize(App.getInstance(), currentSize), Formatter.formatFileSize(App.getInstance(), totalSize)));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_im_video_upload;
    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.tb_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_cancel:
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                break;
        }
    }
}
