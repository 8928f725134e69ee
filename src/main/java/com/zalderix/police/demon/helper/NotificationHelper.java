package com.zalderix.police.demon.helper;

import static com.zalderix.police.demon.constants.Constants.NOTIFICATIONNAME_STR;
import static com.zalderix.police.demon.constants.Constants.NOTIFICATION_ID;
import static com.zalderix.police.demon.constants.Constants.NOTIFICATION_ID_STR;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.listener.NotificationClickReceiver;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

/**
 * 前台服务挂载的通知帮助类
 */
public class NotificationHelper {

    private static NotificationManager notificationManager;

    /**
     * On API 26 and above the channel must already exist, so createNotificationChannel has to run
     * before this.
     */
    public static void startForegroundService(Service service) {
        service.startForeground(NOTIFICATION_ID, getNotification(service));
    }

    /**
     * 创建通知
     */
    public static void createNotificationChannel(Context context) {
        // Caches the manager. cancel() uses it and throws NullPointerException if this method
        // never ran.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //API level 26以上创建通知渠道
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_ID_STR,
                    NOTIFICATIONNAME_STR, NotificationManager.IMPORTANCE_DEFAULT);
            // Channel settings are fixed once the channel is created. Changing them later needs a
            // new channel id.
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setSound(null, null);//通知静音
            channel.enableVibration(false);//关闭震动
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static Notification getNotification(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), NotificationClickReceiver.class);
        // The request code is the current time in seconds, so calls in different seconds get
        // distinct PendingIntents. Calls within the same second share one, and FLAG_UPDATE_CURRENT
        // overwrites its extras.
        int requestCode = (int) (System.currentTimeMillis() / 1000);
        PendingIntent pi = PendingIntent.getBroadcast(context.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        LogUtils.e("sssssssfasdfaefa","getNotification");
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(GlobalViewModel.INSTANCE.getAppIcon())
                .setContentTitle("核心服务")
                .setAutoCancel(true)
                .setTicker("核心服务正在运行...")
                .setContentIntent(pi)
                .setContentText("核心服务正在运行...");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_ID_STR);
        }
        return builder.build();
    }

    /**
     * This also deletes the channel, so createNotificationChannel must run again before the next
     * startForegroundService.
     */
    public static void cancel() {
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.cancelAll();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(NOTIFICATION_ID_STR);
        }
    }
}
