/*
 * Converts dp to px by multiplying by the display density and rounding half up, and reads the
 * display's pixel size; all but one method use the system Resources rather than a caller's
 * context.
 */
package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and the display size, from the system display metrics.
 */
public class DensityUtil {

    public static float dip2px(float dpValue) {
        // The value is cast to int before being widened back to float, so the result is always
        // whole: 10 dp at density 2.75 gives 28.0.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
