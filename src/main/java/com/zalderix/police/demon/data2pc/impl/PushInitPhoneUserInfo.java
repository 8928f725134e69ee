package com.zalderix.police.demon.data2pc.impl;

import android.content.Context;

import com.zalderix.police.demon.data2pc.abs.Ipc2Phonestrategy;
import com.zalderix.police.demon.utils.EditConfig;

public class PushInitPhoneUserInfo implements Ipc2Phonestrategy {

    @Override
    public String calculate(Context context, String pcMessage, String recordflag) throws Exception {
        try {
            // Drops the two-character prefix and splits on '&'. Fields 1 to 3 are used and field 0
            // is ignored. Fewer than four parts throws, and the method returns "false".
            String[] arr = pcMessage.substring(2).split("&");
            String strXm = arr[1] == null ? "" : arr[1].trim();
            String strPersonno = arr[2] == null ? "" : arr[2].trim();
            String strDwjg = arr[3] == null ? "" : arr[3].trim();
            String param;
            // Example: "#A0&n&p&d" gives "&XM=n&PERSONID=p&DWJG=d". With recordflag "1", "&FLAG=1"
            // is appended as well.
            if ("1".equals(recordflag)) {
                param = "&" + "XM" + "=" + strXm + "&" + "PERSONID" + "=" + strPersonno + "&" + "DWJG" + "=" + strDwjg + "&" + "FLAG" + "=" + recordflag;
            } else {
                param = "&" + "XM" + "=" + strXm + "&" + "PERSONID" + "=" + strPersonno + "&" + "DWJG" + "=" + strDwjg;
            }
            EditConfig.updateMapconfig(context, param);
            return "success";
        } catch (Exception e) {
            return "false";
        }

    }

    @Override
    public String getPushInfoType() {
        return "\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\u05bb\ufffd\ufffd\ufffd\u03e2";
    }
}
