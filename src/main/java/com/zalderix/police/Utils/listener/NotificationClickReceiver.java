package com.zalderix.police.Utils.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;

/**
 * The tap on the core service's notification (NotificationHelper): brings up the app from its
 * launch screen.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.launchApp(context.getPackageName());
    }
}
