package com.zalderix.police.Webview;

import android.webkit.JavascriptInterface;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/** "Android" on the detection page: the page shows ("show") or closes ("close") the host's wait dialog. */
public class ShowDialog {

    @JavascriptInterface
    public void showDialog(String state) {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.SHOWCLOSEDIALOG, state));
    }
}
