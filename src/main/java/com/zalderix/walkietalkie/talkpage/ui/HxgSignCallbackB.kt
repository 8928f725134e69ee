package com.zalderix.walkietalkie.talkpage.ui

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The sign-in reply for PushTalkRoomActivityB (HxgSignCallback is PushTalkRoomActivity's).
 * OkHttp calls both methods off the main thread, so every view change is posted through
 * runOnUiThread.
 */
class HxgSignCallbackB(val activity: PushTalkRoomActivityB) : Callback {

    // 失败操作
    override fun onFailure(call: Call, e: IOException) {
        // 失败操作(子线程)

        try {
            LogUtils.eTag("护学岗签到", e.message)
            // If posting fails, only the trace is printed. The status refresh below still runs.
            activity.runOnUiThread(HxgSignFailureRunnable(this, e))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 获取签到状态
        Constant.getsignstate()
    }

    // 成功请求到的数据
    override fun onResponse(call: Call, response: Response) {
        try {
            // 返回的信息转换为JSONObject
            val jsonObject = JSON.parseObject(response.body?.string())
            val text = jsonObject.toString()

            try {
                LogUtils.eTag("护学岗签到", text)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The parsed object is handed to the UI thread. Only logging happens on this thread.
            activity.runOnUiThread(HxgSignResponseRunnable(this, jsonObject))

        } catch (e: Exception) {
            val exception = e.stackTrace.toString()
            Xtoastutils.error("签到失败" + e.message)
            LogUtils.iTag("异常", exception)
        }

        // 获取签到状态
        LogUtils.e("getsignstate1")
        // Sign-in state is refreshed after every response, whether parsing succeeded or threw.
        Constant.getsignstate()
    }
}
