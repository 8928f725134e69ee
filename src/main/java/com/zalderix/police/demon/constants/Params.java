package com.zalderix.police.demon.constants;

/**
 * Keys for passing the brand and the URL between network calls and the web view.
 */
public class Params {
    //网络请求和webview时参数的key
    public static final String KEY_BRAND = "key_brand";
    public static final String KEY_URL = "key_url";
}
