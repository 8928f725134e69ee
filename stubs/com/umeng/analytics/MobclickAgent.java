/* Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common): the served jar's bytecode fails the JVM's
   verifier once Robolectric instruments it, and page statistics go to Umeng's servers. Only what this app calls. */
package com.umeng.analytics;

import android.content.Context;

/** Page statistics: the app reports each screen's resume and pause; nothing is sent anywhere. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
