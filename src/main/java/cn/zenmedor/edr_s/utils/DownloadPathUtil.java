/*
 * Resolves the directory used for downloaded APKs inside the app's external files area, under the
 * relative path APK_PATH. When external storage is not mounted, the directory is unavailable, or
 * resolving it throws, the result is an empty string rather than null.
 */
package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.os.Environment;

import cn.zenmedor.edr_s.app.App;

import java.io.File;

/**
 * 下载apk路径
 */

public class DownloadPathUtil {

    public static String ROOT_PATH = "/.edr/";
    /**
     * APK_PATH is computed once when the class initializes, so assigning ROOT_PATH later does not
     * change it.
     */
    public static String APK_PATH = ROOT_PATH + "edr/" + "apk";

    public static String getApkPath(){
        if(checkSdCard()){
            Context context = App.getInstance().getApplicationContext();
            try {
                // getExternalFilesDir creates the named subdirectory if it is missing, and returns
                // null when the storage is not available.
                File fileRoot = context.getExternalFilesDir(APK_PATH);
                if (fileRoot != null) {
                    return fileRoot.getAbsolutePath();
                }else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }else {
            return "";
        }
    }


    private static boolean checkSdCard() {
        String flag = Environment.getExternalStorageState();
        if (flag.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

}
