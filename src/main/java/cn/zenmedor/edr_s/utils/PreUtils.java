/*
 * Wraps the app's single private SharedPreferences file for reading and writing typed values, and
 * holds the key names stored in it. Every method reopens the same file by name, so a value written
 * through one call is seen by any other.
 */
package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference 工具类
 */

public class PreUtils {

    /**
     * Name of the preferences file every method opens. Changing it hides all previously saved
     * values.
     */
    private static final String SHARE_PREFS_NAME = "EDR_S";

    public static boolean clearString(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        // Removes every key, not only strings. It uses commit, so the data is written to disk
        // before the method returns and the result reports whether the write succeeded.
        return sharedPreferences.edit().clear().commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value but a write failure is never reported. The other put methods behave
        // the same way.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent. A key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static final String PRIVACY_POLICY_AGREED = "privacy_policy_agreed";

    public final static String DEVICE_TEST = "DEVICE_TEST";

    public final static String KEY_RESOURCE_MODE = "key_resource_mode";

    public final static String KEY_UMENG_TOKEN = "key_umeng_token";

    /**
     * Further key names used with the same preferences file.
     */
    public static class Key {
        public static final String CITY_ID = "city_id";
        public static final String DEVICE_ID = "device_id";
    }
}
