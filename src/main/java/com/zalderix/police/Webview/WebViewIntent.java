/*
 * JavaScript bridge that lets the page open a native screen by name, but only when the page
 * reports the user as logged in.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.just.agentweb.core.AgentWeb;
import com.zalderix.police.Constant.SpConstant;

public class WebViewIntent {
    private AgentWeb agent;

    private Activity context;

    public WebViewIntent(AgentWeb agentWeb,Activity _context){
        this.agent = agentWeb;
        this.context = _context;
    }




    @JavascriptInterface public void judgeIntent(boolean isLogin,String intentName){
        if (isLogin){
            if (intentName!=null&&!TextUtils.isEmpty(intentName)){
                // SpConstant.jumpIntent resolves a non-empty name; a false isLogin or a null or
                // empty name does nothing.
                SpConstant.jumpIntent(context,intentName);
            }
        }
    }

}
