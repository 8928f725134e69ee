/*
 * Expiry checks against the device clock. isEffective compares the shared static autherTime, a
 * "yyyy-MM-dd" date or "无" for no limit, with today at day granularity. canControl compares a
 * given "yyyy-MM-dd HH:mm:ss" deadline with now at second granularity. Both return false on any
 * parse failure, including a null input.
 */
package com.zalderix.police.Utils;

import com.zalderix.police.okhttp.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommandUtils {
    public static String autherTime;

    public static boolean isEffective() {
        if ("无".equals(CommandUtils.autherTime))
            return true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and reparsing today drops the time of day, so an expiry equal to today's
            // date still counts as valid.
            Long currentTime = sdf.parse(sdf.format(new Date())).getTime();
            Long autherTime = sdf.parse(CommandUtils.autherTime).getTime();
            LogUtil.e("isEffective", "检测授权到期：" + autherTime + " 当前 " + currentTime);
            Long sub = autherTime - currentTime;
            LogUtil.e("isEffective", "检测授权到期：" + (sub >= 0 ? "有效期" : "已过期"));
            if (autherTime >= currentTime) {
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    public static boolean canControl(String endTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Reparsing drops milliseconds, so a deadline equal to the current second still
            // passes.
            Long currentTime = sdf.parse(sdf.format(new Date())).getTime();
            Long endTime_l = sdf.parse(endTime).getTime();
            LogUtil.e("canControl", "检测期限内：" + endTime_l + " 当前 " + currentTime);
            Long sub = endTime_l - currentTime;
            LogUtil.e("canControl", "检测期限：" + (sub >= 0 ? "有效期" : "已过期"));
            if (endTime_l >= currentTime) {
                return true;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

}
