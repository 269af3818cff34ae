/*
 * Shows a short toast, and does nothing when the context is null or the message is null or empty.
 */
package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtil {
    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
