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
    public void classPage(String s, String s1) {
        String wwid = App.mmkv.getString("openid", "");
        Utils.goTBSWeb(context, s + "?wxid=" + wwid, s1, false);
    }
}
