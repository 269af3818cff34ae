package cn.zenmedor.edr_s.utils;

/**
 * Guards buttons against repeated taps: both checks answer true (go ahead) when the previous
 * accepted tap is at least MIN_DELAY_TIME ms ago.
 */
public class BtnQuickClickUtil {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotQuickClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isFastClick() {
        return isNotQuickClick();
    }
}
