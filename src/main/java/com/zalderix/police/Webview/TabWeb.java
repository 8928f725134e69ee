package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/** "AndroidTab": the page switched its tab; the host resizes the web view to the new content. */
public class TabWeb {
    private Activity activity;

    public TabWeb(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void tabWeb() {
        if (activity != null) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHTAB));
        }
    }
}
