package com.zalderix.police.demon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.widget.Toast;

import com.zalderix.police.demon.utils.PhoneUtils;

public class KeepAliveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every delivered broadcast, whatever its action, only calls PhoneUtils.runcdservice.
        PhoneUtils.runcdservice(context);
    }

    /**
     * 监听网络状态
     */
    private void getNetworkBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            //获取wifi状态
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            // Only fully disabled and fully enabled states show a Toast; transitional states and
            // the default 0 are silently ignored.
            switch (state) {
                case WifiManager.WIFI_STATE_DISABLED:
                    //wifi关闭
                    Toast.makeText(context, "wifi关闭", Toast.LENGTH_SHORT).show();
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    //wifi打开
                    Toast.makeText(context, "wifi开启", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            //判断wifi是否连接到可用网络
            Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The extra can be absent, which getParcelableExtra reports as null, so nothing is
            // shown then.
            if (parcelable != null) {
                boolean state = ((NetworkInfo) parcelable).getState() == NetworkInfo.State.CONNECTED;
                if (state) {
                    Toast.makeText(context, "设备连接到一个有效WIFI路由器", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Reading network info needs the ACCESS_NETWORK_STATE permission.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            //注意：需要加入access network state权限。
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isGprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
            if (isGprs) {
                Toast.makeText(context, "移动网络打开", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "移动网络关闭", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
