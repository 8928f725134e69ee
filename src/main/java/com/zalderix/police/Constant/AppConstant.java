/*
 * Holds two app-wide constants: a string key and an integer request code.
 */
package com.zalderix.police.Constant;

/**
 * 存储应用级别的静态常量
 */
public class AppConstant {
    public static final String CODED_CONTENT = "codedContent";
    public static final int REQUEST_IMAGE = 10;
}
