/*
 * JavaScript bridge that turns page calls into EventBus events. androidData and sendData forward
 * an id and its JSON text under two different event codes, and clearAndroidData posts an event
 * with no data. Subscribers elsewhere in the app receive these events on the EventBus.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

public class AndroidDataClass {
    private Activity context;


    public AndroidDataClass(Activity context) {
        this.context = context;
    }

    //js接口
    @JavascriptInterface
    public void androidData(String id,String jsonData) {
        //键值对接受前端回传数据
        if (null!=id&&!TextUtils.isEmpty(id)&&!id.equals("")){
            LogUtils.iTag("网页",id);
            LogUtils.iTag("网页",jsonData);
            // Only id is checked, so a null or empty jsonData still reaches subscribers as it came
            // from the page.
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.WEBDATA,id,jsonData));
        }
    }




    //js接口
    @JavascriptInterface
    public void clearAndroidData() {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.CLEARWEBDATA));
    }

    //js接口
    @JavascriptInterface
    public void sendData(String id,String jsonData) {
        //键值对接受前端回传数据
        if (null!=id&&!TextUtils.isEmpty(id)&&!id.equals("")){
            LogUtils.iTag("网页",id);
            LogUtils.iTag("网页",jsonData);
            // Same check and payload as androidData, but tagged SENDWEBDATA so subscribers can
            // tell the two calls apart.
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SENDWEBDATA,id,jsonData));
        }
    }

}
