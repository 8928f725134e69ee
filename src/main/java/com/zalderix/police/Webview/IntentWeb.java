package com.zalderix.police.Webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Utils;

/** "AndroidWeb": a page opens a link in the app's web screen. */
public class IntentWeb {
    private Activity activity;

    public IntentWeb(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void intentWeb(String url, String title) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            Utils.goWeb(activity, url, title);
        }
    }
}
