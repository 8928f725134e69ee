package com.zalderix.police.demon.utils;

public class AppInfo {
    public static final String SECRET_KEY = "YOUR_SECRET_KEY_";
    public static String phoneFarecheckEnable = "1";//免密缴费开关
    public static String allowWifi = "1";//免密缴费wifi开关
    public static boolean isZalderix = true;//是否是鑫安项目，鑫安为true，非鑫安为false

}
