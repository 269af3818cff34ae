package cn.zenmedor.edr_s.constants;

/**
 * App-wide constants.
 */
public class AppConstants {
    /** Placeholder: the app's ZEGO sign key is not part of the source (ZEGO_APP_ID is 0 beside it). */
    public static final byte[] ZEGO_APP_SIGN = new byte[32];
}
