package com.zalderix.police.demon.helper;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.demon.utils.AppUtils;
import com.zalderix.police.demon.utils.SputilsDemo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 核心服务
 */
public class DaemonHelper {

    /**
     * Runs only once. The "ewm" preference key is set after the first run, so later calls do
     * nothing until it is cleared.
     */
    public static void generateqrcode(Context context) {
        if (SputilsDemo.getInstance().getString("ewm", null) == null) {
            String msg = json(context);
            ewmrun(context, msg);
            SputilsDemo.getInstance().put("ewm", "ewm");
        }
    }


    private static void ewmrun(Context context, String msg) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 0);
    }


    /**
     * 绑定二维码 msg
     */
    private static String json(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = AppUtils.getDeviceId(context);

        String encrypt = null;
        String msg = "{\"type\":\"XA_APP_BINDBIND\",\"from\":\"WX\"," +
                "\"content\":" +
                "{\"serial_number\":\"" + deviceId + "\"," +
                "\"type\":\"app\",\"pinpai\":\"XA\"}," +
                "\"dt\":\"20190604092801\"}";
        try {
            LogUtils.eTag("msg----", msg);
            // If encryption fails, encrypt stays null and replaceBlank returns an empty string.
            encrypt = Aes.encrypt(msg, "YOUR_BIND_KEY_16").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replaceBlank(encrypt);
    }

    /**
     * 去除空字符串
     */
    private static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The pattern matches runs of whitespace, including empty runs. Replacing them with ""
            // strips all whitespace, such as Base64 line breaks.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
