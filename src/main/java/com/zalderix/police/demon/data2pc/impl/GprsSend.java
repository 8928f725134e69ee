package com.zalderix.police.demon.data2pc.impl;

import android.content.Context;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.LogResponseBean;
import com.zalderix.police.demon.data2pc.abs.IData2PC;
import com.zalderix.police.demon.model.PositionData;
import com.zalderix.police.demon.utils.CryptoUtils;
import com.zalderix.police.demon.utils.EditConfig;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.Httphelper2;

import java.util.HashMap;
import java.util.Map;

public class GprsSend implements IData2PC {
    private static final String TAG = GprsSend.class.getSimpleName();
    private Context context = null;
    private PositionData positionData = null;

    public GprsSend(Context context, PositionData positionData) {
        this.context = context;
        this.positionData = positionData;
    }

    @Override
    public void sendMessage() throws Exception {
        send(positionData);
    }

    /**
     * Encrypts "msg&optdate" with AES, Base64-encodes it and posts it as the data field. The
     * callbacks then set the record status.
     */
    private void send(PositionData data) throws Exception {
        String postData = data.getMsg() + "&" + data.getOptdate();
        String url = EditConfig.getKeyConfig(context, "UPLOAD_URL");
        //加密
        String temp = Base64.encodeToString(CryptoUtils.aesencrypt(postData.getBytes("utf-8"), "YOUR_AES_KEY_16B"), Base64.URL_SAFE);
        Map<String, Object> params = new HashMap<>(16);
        params.put("data", temp);
        params.put("gprsType", "POSTDATA");
        Httphelper2.doPost(App.getInstance(), "", 203, url, params, LogResponseBean.class, new HttpCallBack<LogResponseBean>() {
            @Override
            public void onSuccess(int requestId, String result, LogResponseBean response) {
                // Only the literal result "true" marks the record sent (status 2). Any other
                // success body leaves the status unchanged.
                if ("true".equals(result)) {
                    data.setStatus("2");
                    try {

                        LogUtils.iTag(TAG, "send: " + postData + ", success");

                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int requestId, String result) {
                LogUtils.iTag(TAG, "send: fail:" + result + " change to PhoneSend");

                // On failure, messages starting with "#E" are also marked 2, the same as success.
                // All others reset to 0.
                if (data.getMsg().startsWith("#E")) {
                    data.setStatus("2");
                } else {

                    data.setStatus("0");
                }

            }
        });

    }

    @Override
    public void setPositionData(PositionData positionData) {
        this.positionData = positionData;
    }
}
