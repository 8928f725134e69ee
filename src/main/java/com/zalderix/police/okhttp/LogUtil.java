/*
 * Forwards log calls to blankj LogUtils, but only while the static isDebug switch is true. The
 * Object overloads use the simple class name of the object as the tag.
 */
package com.zalderix.police.okhttp;

import com.blankj.utilcode.util.LogUtils;

/**
 * Describe: 全局Log
 */

public class LogUtil {

    /**
     * Read on every call, so setting it to false silences every method here at once.
     */
    public static boolean isDebug = true;

    /**
     * 输出调试日志
     *
     * @param tag 标识
     * @param msg 日志内容
     */
    public static void d(String tag, String msg) {
        if (isDebug) {
            LogUtils.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            LogUtils.e(tag, msg);
        }
    }

    /**
     * object must be non-null while isDebug is true, because its class is read to build the tag.
     */
    public static void d(Object object, String msg) {
        if (isDebug) {
            d(object.getClass().getSimpleName(), msg);
        }
    }

    /**
     * 输出错误日志
     *
     * @param obj 对象
     * @param msg 日志内容
     */
    public static void e(Object obj, String msg) {
        // Delegates to e(String, String), which checks isDebug a second time.
        if (isDebug) {
            e(obj.getClass().getSimpleName(), msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            LogUtils.i(tag, msg);
        }
    }

    public static void i(Object obj, String msg) {
        if (isDebug) {
            i(obj.getClass().getSimpleName(), msg);
        }
    }
}
