/*
 * Builds a centered, unanimated notice whose texts are set by chained calls after construction.
 * Its one button is wired to the dialog itself, so a tap reaches BaseDialog's click handling. The
 * window width is the screen width times the widthPercent kept by BaseDialog.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

/**
 * Notice with a title, a text and one button (tb_sure), which goes to the view click listener.
 * The width is widthPercent of the screen.
 */
public class WarnDialog extends BaseDialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tbSure;

    /**
     * Both constructors repeat the same lookups because the fields are final and must be assigned
     * in every constructor. Java requires the lookups to come after super(...).
     */
    public WarnDialog(@NonNull Context context) {
        super(context);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tbSure = findViewById(R.id.tb_sure);
        tbSure.setOnClickListener(this);
    }

    public WarnDialog(@NonNull Context context, float widthPercent) {
        super(context, widthPercent);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tbSure = findViewById(R.id.tb_sure);
        tbSure.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_warn;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        // The product is truncated, not rounded: on a 1080 px screen with widthPercent 0.4 this
        // gives (int) 432.0 = 432.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
    }

    @Override
    protected int initWindowAnimations() {
        return 0;
    }

    /**
     * Returns this so a caller can chain calls, for example title(...).content(...).btText(...),
     * and then show the dialog.
     */
    public WarnDialog title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public WarnDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    public WarnDialog btText(String text) {
        tbSure.setText(text);
        return this;
    }
}
