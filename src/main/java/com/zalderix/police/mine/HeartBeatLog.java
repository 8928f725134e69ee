package com.zalderix.police.mine;

import android.util.Log;

/** Log of the walkie-talkie's heartbeat and voice-channel messages. */
public class HeartBeatLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
