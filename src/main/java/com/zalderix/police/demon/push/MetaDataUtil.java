package com.zalderix.police.demon.push;

import android.app.Activity;
import android.text.TextUtils;

import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;

/**
 * The jump code a web page or push message hands to the app (a SpConstant JUMP_* mode): kept
 * under App.mmkv "pushcode" until it is acted on.
 */
public class MetaDataUtil {

    private static final String KEY = "pushcode";

    /** Keeps the code for the next {@link #pushcodeintent}. */
    public static void savecode(String code) {
        App.mmkv.putString(KEY, code == null ? "" : code);
    }

    /** Opens the screen of the kept code (SpConstant.jumpIntent) and forgets the code. */
    public static void pushcodeintent(Activity activity) {
        String code = App.mmkv.getString(KEY, "");
        if (TextUtils.isEmpty(code)) {
            return;
        }
        App.mmkv.remove(KEY);
        SpConstant.jumpIntent(activity, code);
    }
}
