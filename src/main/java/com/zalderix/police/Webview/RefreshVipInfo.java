/*
 * JavaScript bridge that lets the page request a refresh of the certification status by posting an
 * EventBus event.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class RefreshVipInfo {
    private Activity activity;

    public RefreshVipInfo(Activity _activity){
        this.activity = _activity;
    }


    @JavascriptInterface
    public void refreshVip(){
       // The event has no data; subscribers must reload the status themselves.
       EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_CERSTATUS));
    }
}
