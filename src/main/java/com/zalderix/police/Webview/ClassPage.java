/*
 * Lets page script open another page through Utils.goTBSWeb, with the openid stored in MMKV
 * appended as a wxid query parameter.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.App;
import com.zalderix.police.Utils.Utils;

public class ClassPage {
    private Activity context;

    public ClassPage(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void classPage(String url, String title) {
        String wwid = App.mmkv.getString("openid", "");
        // For example, "page" with stored openid "abc" becomes "page?wxid=abc"; no openid gives
        // "page?wxid=".
        Utils.goTBSWeb(context, url + "?wxid=" + wwid, title, false);
    }
}
