/*
 * Shows a dialog that previews a shared work image, centred and sized to 80% of the screen width
 * and 90% of its height. A caller loads the picture with setShareWorks. The close and confirm
 * buttons both go to one handler, which passes the tapped view to the dialog's click listener if
 * one is set.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.utils.LogUtil;

public class ShareWorksPreviewDialog extends BaseDialog {

    private static final String TAG = "ShareWorksPreviewDialog";

    @BindView(R.id.ivImage)
    ImageView ivImage;

    public ShareWorksPreviewDialog(Context context) {
        super(context);
    }

    /**
     * ivImage must already be bound before this is called. centerInside scales the image down to
     * fit the view without cropping it.
     */
    public void setShareWorks(String url) {
        GlideApp.with(ivImage)
                .load(url)
                .centerInside()
                .into(ivImage);
    }

    @Override
    protected int initWidth() {
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.8f);
    }

    @Override
    protected int initHeight() {
        return (int) (getContext().getResources().getDisplayMetrics().heightPixels*0.9f);
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_share_works_preview;
    }

    @Override
    protected int initWindowAnimations() {
        return -1;
    }

    /**
     * The listener tells the two buttons apart by the view passed in; when no listener is set, a
     * tap is only logged.
     */
    @OnClick({R.id.tb_sure, R.id.iv_close})
    public void onClickView(View v) {
        LogUtil.d(TAG, "onClickView" + v);
        if (viewClickListener != null) {
            viewClickListener.onDialogViewClick(v);
        }
    }
}
