/*
 * JavaScript bridge that opens the certificate dialog on the stored activity and passes it the
 * saved requestCode preference.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.AlertDialogs;

public class ShowCerDialog {
    private Activity activity;

    public ShowCerDialog(Activity _activity){
        this.activity = _activity;
    }


    @JavascriptInterface
    public void showCerDialog(){
        if (this.activity != null){
            // Defaults to 0 when no requestCode has been stored.
            Integer iphb = Sputils.get("requestCode", Integer.valueOf(0));
            AlertDialogs alertDialogs = new AlertDialogs(activity);
            alertDialogs.showCerDialog(iphb,activity);
        }
    }

}
