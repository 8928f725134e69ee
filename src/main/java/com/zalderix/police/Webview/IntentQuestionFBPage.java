/*
 * Exposes a no-argument JavaScript bridge method for the feedback entry point. It logs the call
 * and then queues a Runnable on the UI thread.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;

/**
 * 问题反馈页面跳转入口（暂未实现跳转）
 */
public class IntentQuestionFBPage {
    private Activity context;

    public IntentQuestionFBPage(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentQuestionFBPage(){
        LogUtils.e("跳转问题反馈","");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
