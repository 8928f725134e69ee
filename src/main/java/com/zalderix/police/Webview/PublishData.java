/*
 * JavaScript bridge whose single call hides the soft keyboard on the stored activity, if it is
 * showing.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import razerdp.util.KeyboardUtils;

public class PublishData {
    private Activity context;


    public PublishData(Activity context) {
        this.context = context;
    }


    @JavascriptInterface
    public void publishData() {
        //软键盘打开时关闭
        if (KeyboardUtils.isOpen())
            KeyboardUtils.close(context);

    }

}
