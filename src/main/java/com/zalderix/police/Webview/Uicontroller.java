/*
 * AgentWeb UI controller that keeps the base behaviour and adds logging of messages shown to the
 * user; the select-items prompt override only forwards to the base class.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.core.web.AgentWebUIControllerImplBase;

public class Uicontroller extends AgentWebUIControllerImplBase {

    private Activity mActivity;

    public Uicontroller(Activity _activity){
        this.mActivity = _activity;
    }

    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        // TAG is not declared here, so it comes from the base class.
        LogUtils.iTag(TAG,"message:"+message);
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String message, String[] items, Handler.Callback callback)  {
        super.onSelectItemsPrompt(view, message, items, callback);
    }
}
