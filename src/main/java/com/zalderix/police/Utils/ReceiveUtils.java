/*
 * Stores one key and boolean as single-entry JSON under isReceived; for example, ("a", true)
 * stores {"a":true}.
 */
package com.zalderix.police.Utils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class ReceiveUtils {
    public static void saveReceive(String k,boolean k1){
        Map<String,Object> receive = new HashMap<>(16);
        receive.put(k,k1);
        Sputils.put("isReceived", JSON.toJSONString(receive));
    }
}
