package com.zalderix.police.Webview;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class WebViewAddJSUtile {

    /**
     * 腾讯x5webview
     *
     * @param mWebView
     * @param activity
     */
    public static void webaddjs(WebView mWebView, Activity activity) {
        mWebView.addJavascriptInterface(new ClosePage(activity), "Android");
        mWebView.addJavascriptInterface(new ClosePage(activity), "Android1");
        mWebView.addJavascriptInterface(new IntentWxH5(activity), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentShare(activity), "AndroidShare");
        mWebView.addJavascriptInterface(new IntentShareString(activity), "AndroidShareString");
        mWebView.addJavascriptInterface(new IntentShareBase64img(activity), "AndroidShareBase64img");
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(activity), "AndroidQFB");
        mWebView.addJavascriptInterface(new IntentEveryWhere(activity), "AndroidEVERY");
        mWebView.addJavascriptInterface(new GetOpenId(activity), "AndroidOpenID");
        mWebView.addJavascriptInterface(new IntentScan(activity), "AndroidScan");
        mWebView.addJavascriptInterface(new GoToCallPhone(activity), "Android4");
        mWebView.addJavascriptInterface(new IntentTitle(activity), "AndroidTitle");
        mWebView.addJavascriptInterface(new IntentCerActivity(activity), "AndroidCer");
        mWebView.addJavascriptInterface(new IntentDatas(activity), "Android7");

    }


    /**
     * 原生webview
     * @param mWebView
     * @param activity
     */

    public static void webaddjs(android.webkit.WebView mWebView, Activity activity) {
        mWebView.addJavascriptInterface(new ClosePage(activity), "Android");
        mWebView.addJavascriptInterface(new ClosePage(activity), "Android1");
        mWebView.addJavascriptInterface(new IntentWxH5(activity), "AndroidWx");
        mWebView.addJavascriptInterface(new IntentShare(activity), "AndroidShare");

        mWebView.addJavascriptInterface(new IntentShareString(activity), "AndroidShareString");
        mWebView.addJavascriptInterface(new IntentShareBase64img(activity), "AndroidShareBase64img");
        mWebView.addJavascriptInterface(new IntentQuestionFBPage(activity), "AndroidQFB");
        mWebView.addJavascriptInterface(new IntentEveryWhere(activity), "AndroidEVERY");
        mWebView.addJavascriptInterface(new GetOpenId(activity), "AndroidOpenID");
        mWebView.addJavascriptInterface(new IntentScan(activity), "AndroidScan");
        mWebView.addJavascriptInterface(new GoToCallPhone(activity), "Android4");
        mWebView.addJavascriptInterface(new IntentTitle(activity), "AndroidTitle");
        mWebView.addJavascriptInterface(new IntentCerActivity(activity), "AndroidCer");
        mWebView.addJavascriptInterface(new IntentDatas(activity), "Android7");

    }
}
