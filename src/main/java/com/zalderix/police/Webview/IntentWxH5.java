package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Activity.WxH5Activity;

/**
 * "AndroidWx": a page opens another page (membership, payment) in the app's WeChat-pay-capable
 * web screen, WxH5Activity.
 */
public class IntentWxH5 {
    private Activity activity;

    public IntentWxH5(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void intentWxH5(String url, String title) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        activity.startActivity(new Intent(activity, WxH5Activity.class)
                .putExtra("key_url", url)
                .putExtra("key_name", title));
    }
}
