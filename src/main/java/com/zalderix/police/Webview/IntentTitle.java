/*
 * A JavaScript bridge method forwards a page title as an INTENTTITLE event on the default
 * EventBus. A subscriber applies it; nothing here touches a view directly.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面标题
 */
public class IntentTitle {
    private Activity context;

    public IntentTitle(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentTitle(String title){
        LogUtils.e("qweqeqweqwe  intentTitle","intentTitle");
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.INTENTTITLE,title));
    }
}
