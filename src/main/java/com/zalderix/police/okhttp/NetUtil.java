package com.zalderix.police.okhttp;

import android.content.Context;

import com.zalderix.police.Utils.NetWorkUtils;

/** The network check of the request helpers: the same check as NetWorkUtils.isNetworkConnected. */
public class NetUtil {

    /** True when the active network is connected. */
    public static boolean isNetConnected(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }
}
