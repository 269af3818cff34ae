package cn.zenmedor.edr_s.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.zenmedor.edr_s.app.App;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small shared helpers: read an asset as text, tell whether WeChat is installed, name a weekday.
 */
public class CommonUtil {
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    /** The asset's text (UTF-8), or "" when it can't be read. */
    public static String getJson(String fileName) {
        try (InputStream in = App.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 0 = Monday … 6 = Sunday; "" outside that range. */
    public static String getWeekStringForPosition(int position) {
        return position >= 0 && position < WEEK.length ? WEEK[position] : "";
    }
}
