package com.zalderix.police.demon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.demon.cache.MemoryCache;

public class DaemonReceiver extends BroadcastReceiver {
    private static final String TAG = DaemonReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this custom action is handled; it resets the MemoryCache counter to 10, and every
        // other action is ignored.
        if ("com.zalderix.action.DaemonProcessAlive".equals(intent.getAction())) {
            LogUtils.dTag(TAG, "DaemonReceiver 接收到广播");
            MemoryCache.getInstance().setNum(10);
            LogUtils.dTag(TAG, "num : " + MemoryCache.getInstance().getNum());
        }
    }

}
