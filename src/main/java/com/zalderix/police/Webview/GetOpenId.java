/*
 * Exposes to page script the openid stored in MMKV together with the invite type from
 * App.appDetailInfo, joined into one string.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;

public class GetOpenId {

    private Activity context;

    public GetOpenId(Activity context) {
        this.context = context;
    }

    /**
     * Returns "openid,inviteType" for the web page.
     */
    @JavascriptInterface
    public String getopenid() {
        LogUtils.e("openid", "openid");
        // With openid "abc" and invite type 1 this gives "abc,1"; with no stored openid it starts
        // with the comma, so the invite type stays second after a split.
        String id = App.mmkv.getString("openid", "") + "," + App.appDetailInfo.getAppInviteType();
        return id;
    }

}
