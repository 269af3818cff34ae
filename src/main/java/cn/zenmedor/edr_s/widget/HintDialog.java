/*
 * Builds on BaseDialog from dialog_hint, centred, with no window animation. Every setter fills one
 * view and returns the dialog, so a caller can chain title, message, button texts and banner
 * before showing it. Both buttons use the dialog itself as their click listener, so what a tap
 * does depends on the handling BaseDialog provides.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;

/**
 * Dialog with an optional banner image, a title, a message (its links are clickable) and two
 * buttons, tb_negative and tb_positive; both go to the dialog's view click listener.
 */
public class HintDialog extends BaseDialog {
    private final ImageView ivBanner;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tbPositive;
    private final TextView tbNegative;

    public HintDialog(@NonNull Context context) {
        super(context);
        ivBanner = findViewById(R.id.iv_banner);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tbPositive = findViewById(R.id.tb_positive);
        tbNegative = findViewById(R.id.tb_negative);
        // Without a LinkMovementMethod, link spans in the message would display but would not
        // react to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tbPositive.setOnClickListener(this);
        tbNegative.setOnClickListener(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_hint;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int initWidth() {
        // 80% of the display width, truncated by the int cast: a 1080 px wide display gives an 864
        // px dialog.
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected int initWindowAnimations() {
        return 0;
    }

    public HintDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * Takes a CharSequence, so styled or spanned text, clickable links included, keeps its spans.
     */
    public HintDialog setMessage(CharSequence message) {
        tvMessage.setText(message);
        return this;
    }

    public HintDialog setPositiveButtonText(String text) {
        tbPositive.setText(text);
        return this;
    }

    public HintDialog setNegativeButtonText(String text) {
        tbNegative.setText(text);
        return this;
    }

    public HintDialog setBannerImageRes(int resId) {
        ivBanner.setImageResource(resId);
        // No setter hides the banner again, so once an image is set it stays visible for this
        // dialog's life.
        ivBanner.setVisibility(View.VISIBLE);
        return this;
    }
}
