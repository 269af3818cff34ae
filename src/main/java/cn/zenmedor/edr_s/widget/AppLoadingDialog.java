/*
 * Builds the dialog from dialog_app_loading and clears the window background to transparent, so
 * only the layout's own drawing shows.
 */
package cn.zenmedor.edr_s.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;

/**
 * 加载框: a spinner with a tip (the given one, or the default "加载中…").
 */
public class AppLoadingDialog extends Dialog {

    public AppLoadingDialog(Context context) {
        this(context, null);
    }

    public AppLoadingDialog(Context context, String tip) {
        super(context);
        setContentView(R.layout.dialog_app_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // A null or empty tip leaves the tip view's layout text untouched; the one-argument
        // constructor relies on this by passing null.
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) findViewById(R.id.tv_loading_tip)).setText(tip);
        }
    }
}
