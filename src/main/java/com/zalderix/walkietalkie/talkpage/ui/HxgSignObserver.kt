/*
 * Observes a sign-state string and hands the matching UI update to the activity's main thread:
 * reset on empty, show the text otherwise, and the error runnable on any exception.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils

class HxgSignObserver(val activity: PushTalkRoomActivityB) : Observer<String?> {

    override fun onChanged(s: String?) {
        try {
            // A null s makes !! throw, which the catch turns into the error runnable like any
            // other failure here.
            if (TextUtils.isEmpty(s!!.toString())) {
                // 签到状态为空，恢复为可签到
                LogUtils.e("getsignstate4")
                activity.runOnUiThread(HxgSignResetRunnable(this))
            } else {
                // 显示返回的签到状态
                LogUtils.e("getsignstate5")
                activity.runOnUiThread(HxgSignShowRunnable(this, s))
            }
        } catch (e: Exception) {
            activity.runOnUiThread(HxgSignErrorRunnable(this))
            LogUtils.dTag("updatejson", e.message)
        }
    }

}
