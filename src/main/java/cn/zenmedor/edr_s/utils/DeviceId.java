/*
 * Produces a device identifier that stays the same once created. A value already saved under
 * PreUtils.Key.DEVICE_ID is reused; otherwise it falls back to the system ANDROID_ID, and then to
 * a UUID derived from build properties. Whatever value is chosen is written back to preferences,
 * so later calls return it.
 */
package cn.zenmedor.edr_s.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.UUID;

public class DeviceId {

    private DeviceId() {

    }

    /**
     * The stored value is written back on every call, even when it was just read; after the first
     * call the fallbacks no longer run.
     */
    public static String deviceId(Context context) {
        String deviceId = PreUtils.getString(context, PreUtils.Key.DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = androidId(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = uniquePseudoId();
        }
        PreUtils.putString(context, PreUtils.Key.DEVICE_ID, deviceId);
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    private static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static String uniquePseudoId() {
        // "35" is followed by seven single digits, each the length of a build string modulo 10;
        // the same build gives the same string.
        String pseudoId = "35"
                + (Build.BOARD.length() % 10)
                + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10);

        String realId;
        try {
            // The serial is read through reflection; any failure falls back to the literal
            // "serial".
            Field serialF = Build.class.getField("SERIAL");
            realId = serialF.get(null).toString();
        } catch (Exception e) {
            realId = "serial";
        }

        // The hash codes of the two strings become the UUID's most and least significant 64 bits,
        // so the result repeats for identical inputs.
        UUID uuid = new UUID(pseudoId.hashCode(), realId.hashCode());

        return uuid.toString();
    }
}
