package cn.zenmedor.edr_s.utils;

import android.graphics.BitmapFactory;

/**
 * Reads an image file's size without decoding its pixels.
 */
public class ImageHelper {

    /** {width, height} of the image at path; {-1, -1} when it can't be read. */
    public static int[] getImageDimensions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
