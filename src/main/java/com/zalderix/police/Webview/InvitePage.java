package com.zalderix.police.Webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zalderix.police.Activity.MyInviteActivity;

/** "AndroidInvite": a page opens the user's invitation screen. */
public class InvitePage {
    private Activity activity;

    public InvitePage(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void invitePage() {
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyInviteActivity.class));
        }
    }
}
