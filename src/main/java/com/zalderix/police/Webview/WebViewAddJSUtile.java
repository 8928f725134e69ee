/*
 * Registers one fixed set of Java objects as named JavaScript bridges on either a Tencent X5
 * WebView or the platform WebView, and decides whether a link should leave the app. Both webaddjs
 * overloads make the same fourteen registrations, each backed by a new object built from the given
 * activity. openedOutside compares the host of the bridged site with the link's host. It hands any
 * link whose host differs, or is absent, to the system through an ACTION_VIEW intent and reports
 * true.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;

public class WebViewAddJSUtile {

    /**
     * For a page with bridges: a link to another site than site's opens in the browser, away from
     * the bridges. Returns whether it did so; a link to site's own host is left to the caller.
     */
    public static boolean openedOutside(Context context, String site, String url) {
        // If site has no host, host is null and the check below is skipped, so every url is sent
        // outside.
        String host = Uri.parse(site).getHost();
        // Hosts that differ only in letter case count as the same site. A url without a host, such
        // as a relative one, gives null here, equalsIgnoreCase(null) is false, and so that url
        // goes outside.
        if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
            return false;
        }
        // A failure to start an activity, for example when no app handles the URI, is caught and
        // printed. The method still returns true, so the caller treats the link as handled even
        // though nothing opened.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 腾讯x5webview
     *
     * @param mWebView
     * @param activity
     */
    public static void webaddjs(WebView mWebView, Activity activity) {
        // Each name becomes a global object visible to page scripts, so page code depends on these
        // exact names. "Android" and "Android1" each get their own ClosePage instance, so the two
        // share no object state.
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
        // Mirrors the X5 overload name for name. Keep the two lists in step so a page gets the
        // same bridges on either engine.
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
