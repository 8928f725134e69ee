package com.zalderix.police.demon.helper;

import android.content.Context;

import com.zalderix.police.demon.data2pc.abs.IData2PC;
import com.zalderix.police.demon.data2pc.impl.GprsSend;
import com.zalderix.police.demon.model.PositionData;
import com.zalderix.police.demon.utils.AppUtils;

/**
 * 上传帮助类
 */
public class DataUploadHelper {
    private static void startpostdata2Pc(Context context, PositionData data) {
        send(context, data);
    }


    /**
     * 有网络时通过GPRS上传
     */
    private static void send(Context context, PositionData data) {
        // Without network no sender is created, and the data status stays unchanged.
        IData2PC iData2PC = null;
        boolean networkAvailable = AppUtils.isNetworkAvailable(context);
        if (networkAvailable) {
            iData2PC = new GprsSend(context, data);
        }
        if (iData2PC != null) {
            // Status 1 is set before sending. Exceptions from sendMessage are swallowed, so the
            // status stays 1 if it throws.
            data.setStatus("1");
            try {
                iData2PC.sendMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
