package com.zalderix.police.okhttp;

import android.content.Context;

import com.zalderix.police.Utils.NetWorkUtils;

/** The points-mall pages' network check: the same check as NetWorkUtils.isky. */
public class NetWorkUtil {

    /** True when there is an active connection that can carry data. */
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isky(context);
    }
}
