/*
 * A JavaScript bridge method stores a push code from the page with MetaDataUtil.savecode and then
 * calls pushcodeintent. Both steps run in that order on the UI thread.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.demon.push.MetaDataUtil;

/**
 * 初始化推送
 */
public class IntentEveryWhere {
    private Activity context;

    public IntentEveryWhere(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentEverywhere(String pushcode){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MetaDataUtil.savecode(pushcode);
                MetaDataUtil.pushcodeintent(context);
            }
        });
    }
}
