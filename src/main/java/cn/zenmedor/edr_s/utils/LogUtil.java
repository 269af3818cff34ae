/*
 * Wraps android.util.Log so that any object can serve as the tag: each method resolves the tag
 * first, then logs String.valueOf(msg), so a null message prints as "null".
 */
package cn.zenmedor.edr_s.utils;

import android.util.Log;

/**
 * 日志工具: the tag is a String, or any object whose class name becomes the tag.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "EDR";

    private static String tag(Object tag) {
        if (tag == null) {
            return DEFAULT_TAG;
        }
        // An anonymous class has an empty simple name, so passing an instance of one gives an
        // empty tag.
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void w(Object tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }
}
