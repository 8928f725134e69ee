package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * 分享链接：页面给出标题和地址，交给系统的分享面板
 */
public class IntentShare {
    private Activity context;

    public IntentShare(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentShare(String title, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}
