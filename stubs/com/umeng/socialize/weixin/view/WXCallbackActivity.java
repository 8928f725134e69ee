/* Stand-in for Umeng share (com.umeng.socialize, not served by Maven Central): only what this app calls. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Base of the app's WXEntryActivity. WeChat starts it with its reply; the intent is handed to the
 * WeChat SDK, which calls onReq/onResp. An intent the SDK does not accept just closes the activity.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXCallbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null, false);
            handled = api.handleIntent(intent, this);
        } catch (RuntimeException e) {
            Log.w(TAG, "WeChat intent not handled", e);
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
