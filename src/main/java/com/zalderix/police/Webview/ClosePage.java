/*
 * Gives page script a closePage call that finishes the activity hosting the web view.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;

public class ClosePage {
    private Activity activity;

    public ClosePage(Activity activity) {
        this.activity = activity;
    }


    @JavascriptInterface
    public void closePage() {
        LogUtils.e("qweqeqweqwe" + "closePage", "closePage");
        // With a null activity the call only logs the first message and closes nothing.
        if (activity != null) {
            activity.finish();
            LogUtils.iTag("点击", "===============================");
        }


    }
}
