package cn.zenmedor.edr_s.modules.im.widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import cn.zenmedor.edr_s.app.App;

/**
 * Creates the notification channel that vendor offline pushes of IM messages are shown in (needed
 * before the OPPO push registration). One instance per process.
 */
public class MessageNotification {
    public static final String CHANNEL_ID = "im_message";
    private static MessageNotification instance;

    public static synchronized MessageNotification getInstance() {
        if (instance == null) {
            instance = new MessageNotification();
        }
        return instance;
    }

    private MessageNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }
}
