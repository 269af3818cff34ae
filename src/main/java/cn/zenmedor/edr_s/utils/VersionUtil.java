/*
 * Reads this app's own package info and returns its versionName, or "" when the package manager
 * can't find the package.
 */
package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name from the package manager.
 */
public class VersionUtil {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
