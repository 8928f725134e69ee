/*
 * Exposes a JavaScript bridge method that opens a page for a non-empty id through
 * AlertDialogs.intentJsPage, using the held Activity. An empty id shows a retry toast instead.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.walkietalkie.base.global.GlobalFun;

public class IntentCerActivity {
    private Activity context;

    public IntentCerActivity(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentCerActivity(String id){
        LogUtils.e("qweqeqweqwe  intentCerActivity","intentCerActivity");
        if (!id.isEmpty()){
            new AlertDialogs(context).intentJsPage(id);
        }else {
            GlobalFun.INSTANCE.Toast("参数异常，请稍后重试");
        }

    }



}
