/*
 * Compares the device's Build.BRAND and Build.MANUFACTURER, ignoring case, with a list of
 * lowercase maker names. Each public check passes its own list to the shared private matcher.
 */
package cn.zenmedor.edr_s.utils;

import android.os.Build;

/**
 * Tells the phone maker from Build.BRAND / Build.MANUFACTURER, to pick the vendor push channel.
 */
public class BrandUtil {

    private static boolean is(String... names) {
        for (String name : names) {
            // A match on either field is enough, so a device whose brand is "redmi" and whose
            // manufacturer is "xiaomi" passes the Xiaomi check on both counts.
            if (name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isBrandOppo() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    public static boolean isBrandMeizu() {
        return is("meizu");
    }
}
