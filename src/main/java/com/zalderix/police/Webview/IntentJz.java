/*
 * Receives a scanned code's fields from JavaScript, packs them into a JzQBean, posts it on
 * EventBus and closes the Activity. Incomplete data goes out as HJZQUERYE with a toast naming the
 * first missing field. Complete data goes out as HJZQUERY.
 */
package com.zalderix.police.Webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.DB.model.JzQBean;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import org.greenrobot.eventbus.EventBus;

/**
 * 参数异常 提示
 */
public class IntentJz {
    private Activity context;

    public IntentJz(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void IntentJzQuery(String operator, String codeFormat, String boundary, String address, double xcoordinate, double ycoordinate){
        LogUtils.e("qweqeqweqwe  IntentJzQuery","IntentJzQuery");
        try {
            // The bean is built before validation, so even incomplete codes post the fields they
            // do have.
            JzQBean info = new JzQBean(operator,codeFormat,boundary,address,xcoordinate,ycoordinate);
            // Checks run in the order operator, codeFormat, boundary, then coordinates, and only
            // the first failure is reported. The literal string "undefined" counts as missing,
            // just like null or empty.
            if (TextUtils.isEmpty(operator)||operator.equals("undefined")){
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,info));
                GlobalFun.INSTANCE.Toast("二维码运营商信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            if (TextUtils.isEmpty(codeFormat)||codeFormat.equals("undefined")){
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,info));
                GlobalFun.INSTANCE.Toast("二维码制式信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            if (TextUtils.isEmpty(boundary)||boundary.equals("undefined")){
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,info));
                GlobalFun.INSTANCE.Toast("二维码周边范围信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            // A coordinate of exactly 0 counts as missing, so (0, 31.2) fails this check.
            if (xcoordinate==0||ycoordinate==0||xcoordinate==0||ycoordinate==0){
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERYE,info));
                GlobalFun.INSTANCE.Toast("二维码经纬度信息缺失，为您展示二维码基础信息");
                context.finish();
                return;
            }
            // An address of "undefined" is sent as empty rather than blocking the query. A null
            // address throws here and ends in the catch.
            if (address.equals("undefined")){
                info.setAddress("");
            }
            // A complete code hands its info to the nearby-station query and closes the page.
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERY,info));
            context.finish();
        }catch (Exception e){
            GlobalFun.INSTANCE.Toast("二维码无法识别,请更换后重试");
            context.finish();
        }
    }
}
