/*
 * Applies a sign-in response JSON to the UI by branching on its integer code. On success, or on a
 * failure whose msg says the user has already signed in, it stores today's mark in MMKV and greys
 * out the hxgsign button. The MMKV key has the same shape as the one HxgSignFailureRunnable writes
 * (date, "hxgsign", phone, room id), so both paths set the same per-day, per-user, per-room flag.
 * Every other code only shows a failure toast and leaves the button unchanged.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import java.time.LocalTime

class HxgSignResponseRunnable(private val callback: HxgSignCallbackB, private val jsonObject: JSONObject) : Runnable {
    override fun run() {
        // getInteger gives null when "code" is missing, which lands in the first branch.
        val code: Int? = jsonObject.getInteger("code")
        when {
            code == null -> {
                Xtoastutils.error("签到失败")
            }

            code == 200 -> {
                ToastUtils.showShort("签到成功")
                App.mmkv.putString(
                    Utils.getTodayDate() + "hxgsign" + LoginUtils.userPhone + LoginUtils.roomid,
                    JSON.toJSONString(LocalTime.now())
                )
                callback.activity.hxgsign.text = "已签到"
                callback.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
            }

            // 201 always toasts a failure, but when msg contains the already-signed text the day
            // is still marked signed; for example, code 201 with that msg ends with a grey "已签到"
            // button.
            code == 201 -> {
                Xtoastutils.error("签到失败" + jsonObject.get("msg"))
                // If msg is absent, Kotlin's toString on null yields "null", which is not empty
                // and lacks the text, so nothing is stored.
                if (!TextUtils.isEmpty(jsonObject.get("msg").toString()) && jsonObject.get("msg")
                        .toString().contains("已签到")
                ) {
                    App.mmkv.putString(
                        Utils.getTodayDate() + "hxgsign" + LoginUtils.userPhone + LoginUtils.roomid,
                        JSON.toJSONString(LocalTime.now())
                    )
                    LogUtils.eTag("签到失败", jsonObject.get("msg"))
                    callback.activity.hxgsign.text = "已签到"
                    callback.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
                }
            }

            else -> {
                Xtoastutils.error("签到失败")
            }
        }
    }
}
