package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * 分享文字
 */
public class IntentShareString {
    private Activity context;

    public IntentShareString(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void intentShareString(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }
}
