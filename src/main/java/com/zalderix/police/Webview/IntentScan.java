/*
 * A JavaScript bridge method logs the calling Activity's class and starts QR scanning through the
 * MainActivity instance from getInstance(), passing the held Activity along.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;

/**
 * 二维码扫描
 */
public class IntentScan {
    private Activity context;

    public IntentScan(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentScan(){
        LogUtils.e("qweqeqweqwe"+"扫码调用",context.getClass().toString());
        MainActivity.getInstance().qrscan(context);
    }
}
