/*
 * Handles an IOException from the sign request. It always toasts the message. Only when that
 * message contains the already-signed text does it also record today's sign-in in MMKV and grey
 * out the hxgsign button.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import java.io.IOException
import java.time.LocalTime

class HxgSignFailureRunnable(private val callback: HxgSignCallbackB, private val e: IOException) : Runnable {
    override fun run() {
        // A null message skips the MMKV write and the button update, and the toast then shows
        // "null".
        if (e.message != null && e.message.toString().contains("已签到")) {
            // The key joins today's date, "hxgsign", user phone and room id, so the mark is per
            // day, user and room.
            App.mmkv.putString(
                Utils.getTodayDate() + "hxgsign" + LoginUtils.userPhone + LoginUtils.roomid,
                JSON.toJSONString(LocalTime.now())
            )
            callback.activity.hxgsign.text = "已签到"
            callback.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
        }
        ToastUtils.showShort("签到失败。" + e.message)
    }
}
