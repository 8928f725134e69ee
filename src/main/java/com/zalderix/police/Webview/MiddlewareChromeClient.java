/*
 * AgentWeb chrome-client middleware that logs JavaScript alerts and page progress, then defers to
 * the base class for the actual handling.
 */
package com.zalderix.police.Webview;

import android.webkit.JsResult;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.core.client.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase {


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LogUtils.iTag("Info","onJsAlert:"+url);
        // The base class decides whether the alert is consumed; logging does not change that
        // result.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only a marker is logged; the newProgress value is not recorded.
        LogUtils.iTag("Info","onProgressChanged:");
    }


}
