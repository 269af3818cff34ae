package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    private StorageUtil() {

    }

    /**
     * Checks if external storage is available for read and write
     */
    public static boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable; a read-only mount falls back to internal storage.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Return the external cache dir when external storage is writable, otherwise the internal cache dir
     */
    public static File getCacheDir(Context context) {
        File cacheDir;
        if (isExternalStorageWritable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    public static String getCacheFilePath(Context context, String fileName) {
        File cacheDir = getCacheDir(context);
        // Only builds the path string, e.g. cache dir + "/" + "a.jpg"; no file is created.
        return cacheDir + File.separator + fileName;
    }
}
