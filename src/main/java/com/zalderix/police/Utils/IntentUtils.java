/*
 * Sends the user from a login screen to MainActivity, carrying stored values as extras. A saved
 * plugin name passes plugin and activity names along with finalresult. Without one, finalresult is
 * passed only when the network check passes, and offlineLogin is set to false.
 */
package com.zalderix.police.Utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.R;

public class IntentUtils {
    /**
     * 选择主页活动
     *
     * @param activity Activity
     */
    public static void activitychoose(Activity activity) {
        // Read once up front so that both branches pass the same stored value.
        String finalresult = Sputils.get("finalresult", "");
        // Sputils.get gives null for any key when its default is null: "" stands for "none kept"
        if (!android.text.TextUtils.isEmpty(Sputils.get("pluginName", ""))) {
            String pluginName = Sputils.get("pluginName", "");
            String activityName = Sputils.get("activityName", "");
            Intent mIntent = new Intent(activity, MainActivity.class);
            mIntent.putExtra("pluginName", pluginName);
            mIntent.putExtra("activityName", activityName);
            LogUtils.eTag("登录", "--pluginName --->" + pluginName + "------activityName --->" + activityName);
            mIntent.putExtra("finalresult", finalresult);
            activity.startActivity(mIntent);
        } else {
            LogUtils.eTag("登录", "--pluginName ---> null");
            Intent mIntent = new Intent(activity, MainActivity.class);
            // With no network the intent still starts after the error toast, just without
            // finalresult.
            if (NetWorkUtils.isky(activity)) {
                mIntent.putExtra("finalresult", finalresult);
            } else {
                Xtoastutils.error("网络不可用！");
            }
            Sputils.put("offlineLogin", false);
            activity.startActivity(mIntent);
        }
        // The transition must come right after startActivity to apply to this launch, and finish
        // removes the caller from the back stack.
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        activity.finish();
    }
}
