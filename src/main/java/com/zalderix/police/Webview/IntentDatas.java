/*
 * A JavaScript bridge method posts a payload-free REFRESHSERVEL event on the default EventBus for
 * subscribers elsewhere. The call does nothing when the held Activity is null.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新数据
 */
public class IntentDatas {
    private Activity activity;

    public IntentDatas(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void intentData(){
        if (activity != null){
            intent();
        }
    }

    private void intent() {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHSERVEL));
    }
}
