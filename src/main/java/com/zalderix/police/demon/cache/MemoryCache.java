package com.zalderix.police.demon.cache;

/**
 * 缓存数据
 */
public class MemoryCache {
    private static MemoryCache mInstance;
    private int batteryLevel;
    /**
     * The counter starts at 30, but resetNum sets it to 10, not back to 30.
     */
    private int num = 30;

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        if (mInstance == null) {
            synchronized (MemoryCache.class) {
                if (mInstance == null) {
                    mInstance = new MemoryCache();
                }
            }
        }
        return mInstance;
    }


    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Pre-decrement returns the new value, so from 30 the first call returns 29. Nothing stops it
     * going below zero.
     */
    public int minus() {
        return --num;
    }

    public void resetNum() {
        num = 10;
    }
}
