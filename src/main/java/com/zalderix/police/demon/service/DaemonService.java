package com.zalderix.police.demon.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.SputilsDemo;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

/**
 * DaemonService 前台服务，启动 CoreService，被销毁时重启自己
 */
public class DaemonService extends Service {

    private static final String TAG = "DaemonService";
    private NotificationManager notificationManager;


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.dTag(TAG, "DaemonService---->onCreate被调用，启动前台service");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // On Android 8.0 and later this service enters the foreground first, before it starts
        // CoreService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundService();
        }

        Intent intent2 = new Intent(getApplicationContext(), CoreService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A start via startForegroundService obliges CoreService to call startForeground
            // itself shortly afterwards.
            startForegroundService(intent2);
        } else {
            startService(intent2);
        }

        // The restart mode is whatever the base Service returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.dTag(TAG, "DaemonService---->onDestroy，前台service被杀死");
        //重启自己
        Intent intent = new Intent(getApplicationContext(), DaemonService.class);
        // The flag is cleared before the restart request, so it reads false even if the restart
        // fails.
        SputilsDemo.getInstance().put("result", false);
        // SDK 25 and below use a plain start; any exception from the foreground start is
        // swallowed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            try {
                startForegroundService(intent);
            } catch (Exception e) {
            }
        } else {
            startService(intent);
        }

    }

    NotificationChannel channel = null;

    public void setForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String ntfTitle = getString(R.string.app_name);//通知 标题
            String channelId = "foreground_service_notification_id";
            String channelName = ntfTitle;
            // Recreating a channel with an existing id only updates its name and description, so
            // repeated calls are harmless.
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(AppUtils.getAppName());

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);//创建builder

            notificationBuilder.setSound(null);

            int appIcon = GlobalViewModel.INSTANCE.getAppIcon();
            notificationBuilder.setSmallIcon(appIcon)  //设置状态栏图标
                    .setContentTitle(ntfTitle + "正在运行...")//设置标题
                    .setContentText("服务初始化中..")//设置内容文本
                    .setPriority(NotificationCompat.PRIORITY_LOW)//设置通知栏不重要
                    .setAutoCancel(true)//点击后自动取消
                    .setOngoing(true);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);

            //开始前台服务
            startForeground(567, notificationBuilder.build());

            // Only on API 27 and later is the notification removed 3 s later; Handler() binds to
            // the calling thread's looper, the main thread when called from onStartCommand.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                new Handler().postDelayed(() -> {
                    try {
                        stopForeground(true);
                    } catch (Exception e) {
                    }
                }, 3000);
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
