package com.zalderix.police.demon.alivedemo.push;

/** Ids of the push/sharing platforms the app registers with. */
public class PushConstants {
    /**
     * The app's id on the WeChat open platform (WeChat login, sharing and WeChat Pay). The real id
     * is not in the sources; it is to be filled in for a release build.
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
