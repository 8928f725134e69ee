package com.zalderix.police.mine;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

/**
 * Address management: opens the points mall's address page (its "#/order/address" route) with the
 * user's stored delivery address (SpConstant.addressInfo, fetched by the "mine" page).
 */
public class AddressMng extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mallUrl = Sputils.get("integralLoadUrl", "");
        if (TextUtils.isEmpty(mallUrl)) {
            Xtoastutils.info("数据异常请稍后再试");
        } else {
            String address = Sputils.get(SpConstant.addressInfo, "");
            String url = mallUrl.replace("#/index", "#/order/address") + "&from=app&addr=" + Uri.encode(address);
            Utils.goWeb(this, url, "地址管理");
        }
        finish();
    }
}
