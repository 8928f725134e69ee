package com.zalderix.police.Utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** Gives the activity currently in front. */
public class MyActivityManager {

    private static final MyActivityManager sInstance = new MyActivityManager();

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
