/*
 * Lets page script store a phone number, read it back and open the dialer with it; setPhone must
 * run before callPhone, which reads the shared field.
 */
package com.zalderix.police.Webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;

public class GoToCallPhone {

    private Context context;

    /**
     * Written only by setPhone and null until then.
     */
    private String phone;


    public GoToCallPhone(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public String getPhone() {

        return phone;
    }

    @JavascriptInterface
    public void setPhone(String phone) {
        this.phone = phone;

    }

    @JavascriptInterface
    public void callPhone() {
        LogUtils.e("qweqeqweqwe" + "  拨打电话", "拨打电话");
        LogUtils.iTag("拨打电话", "goToCall: =======================");
        // ACTION_DIAL opens the dialer prefilled but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // If setPhone was never called, concatenation yields "tel:null".
        Uri data = Uri.parse("tel:" + phone);
        LogUtils.iTag("拨打电话", "goToCall: =======================" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }


}
