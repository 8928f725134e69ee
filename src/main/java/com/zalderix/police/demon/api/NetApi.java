package com.zalderix.police.demon.api;

/**
 * 请求api接口
 */
public class NetApi {

    private static NetApi mInstance;

    public boolean debug = true;


    /**
     * Double-checked lazy creation. The second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static NetApi getInstance() {
        if (mInstance == null) {
            synchronized (NetApi.class) {
                if (mInstance == null) {
                    mInstance = new NetApi();
                }
            }
        }
        return mInstance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getBaseUrl() {
        if (isDebug()) {
            return "";
        } else {
            return "";
        }
    }

 
    //320min
    public int getPeriod() {
        // Period in milliseconds: 1000 * 60 * 320 = 19,200,000 ms, which fits in an int. Both
        // branches return the same value.
        if (isDebug()) {
            return 1000 * 60 * 320;
        } else {
            return 1000 * 60 * 320;
        }
    }
 

    public int getPeriod1() {
        // 1000 * 60 * 5 = 300,000 ms, five minutes, in either mode.
        if (isDebug()) {
            return 1000 * 60 * 5;
        } else {
            return 1000 * 60 * 5;
        }
    }


    public String getBaseWebUrl() {


        if (isDebug()) {
            return "";
        } else {
            return "";
        }

    }


    /**
     * Each document path is appended to the web base URL with no separator added, so the base must
     * end with a slash.
     */
    public String getHuaWeiDocument() {
        return getBaseWebUrl() + "app/app/huawei_series";
    }

    public String getXiaoMiDocument() {
        return getBaseWebUrl() + "app/app/xiaomi_series";
    }

    public String getOppoDocument() {
        return getBaseWebUrl() + "app/app/oppo_series";
    }

    public String getVivoDocument() {
        return getBaseWebUrl() + "app/app/vivo_series";
    }

    public String getMeizuDocument() {
        return getBaseWebUrl() + "app/app/meizu_series";
    }
}
