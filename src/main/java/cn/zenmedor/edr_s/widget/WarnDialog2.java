/*
 * Builds a centered, unanimated two-button question whose texts are set by chained calls. The
 * cancel button dismisses the dialog on its own. The confirm button is wired to this dialog, whose
 * onClick runs BaseDialog's handling first and then the optional listener of this class. The
 * window width is the screen width times BaseDialog's widthPercent.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

/**
 * Question with a title, a text and two buttons. The left one (tb_cancel) closes the dialog; the
 * right one (tb_sure) goes to the listener, which callers set in either form: this class's
 * OnDialogViewClickListener or BaseDialog's. The width is widthPercent of the screen.
 */
public class WarnDialog2 extends BaseDialog {
    /**
     * Not final, unlike in WarnDialog, because init() assigns them rather than the constructors.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tbCancel;
    private TextView tbSure;
    private OnDialogViewClickListener onViewClickListener;

    public WarnDialog2(@NonNull Context context) {
        super(context);
        init();
    }

    public WarnDialog2(@NonNull Context context, float widthPercent) {
        super(context, widthPercent);
        init();
    }

    private void init() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tbCancel = findViewById(R.id.tb_cancel);
        tbSure = findViewById(R.id.tb_sure);
        // The cancel tap only dismisses the dialog; it never reaches onClick, so neither listener
        // hears of it.
        tbCancel.setOnClickListener(v -> dismiss());
        tbSure.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_warn2;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
    }

    @Override
    protected int initWindowAnimations() {
        return 0;
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    /**
     * When both listeners are set, both run, BaseDialog's first. A null listener of this class is
     * skipped, so setting none is allowed.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (onViewClickListener != null) {
            onViewClickListener.onViewClick(view);
        }
    }

    public WarnDialog2 title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public WarnDialog2 content(String content) {
        tvContent.setText(content);
        return this;
    }

    public WarnDialog2 btLeftText(String text) {
        tbCancel.setText(text);
        return this;
    }

    public WarnDialog2 btRightText(String text) {
        tbSure.setText(text);
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
     */
    public WarnDialog2 hideLeftButton() {
        tbCancel.setVisibility(View.GONE);
        return this;
    }

    public interface OnDialogViewClickListener {
        void onViewClick(View view);
    }
}
