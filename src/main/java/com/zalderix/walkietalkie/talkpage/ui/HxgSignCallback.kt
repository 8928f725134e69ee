/*
 * Handles the OkHttp result of a sign-in request made for PushTalkRoomActivity. When sign-in
 * succeeds, or the server says the user is already signed, it writes the current time to App.mmkv
 * under a key of today's date + "hxgsign" + user phone + room id. It then turns the activity's
 * hxgsign button grey and sets its text to "已签到". Button and mmkv updates are posted through
 * runOnUiThread because OkHttp runs callbacks off the main thread. Both onFailure and onResponse
 * finish by calling Constant.getsignstate() to refresh the sign state.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import java.io.IOException
import java.time.LocalTime
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// 护学岗签到请求回调，签到成功或服务器返回已签到时记录今天已签到并更新按钮
class HxgSignCallback internal constructor(private val activity: PushTalkRoomActivity) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            try {
                LogUtils.eTag("护学岗签到", e.message)
                activity.runOnUiThread {
                    // The exception text is the only signal here, so a failure whose message
                    // contains "已签到" still counts as signed for today; the failure toast below is
                    // shown either way.
                    if (e.message != null && e.message.toString().contains("已签到")) {
                        App.mmkv.putString(Utils.getTodayDate() + "hxgsign" + LoginUtils.userPhone + LoginUtils.roomid, JSON.toJSONString(LocalTime.now()))
                        activity.hxgsign.text = "已签到"
                        activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
                    }
                    ToastUtils.showShort("签到失败。" + e.message)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Placed after the try/catch, so the state refresh is requested even when logging or
            // posting the UI work threw.
            Constant.getsignstate()
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            try {
                // The body is read once here; any parse error or a null result lands in the outer
                // catch, which shows a failure toast instead.
                val obj = JSON.parseObject(response.body?.string())
                val json = obj.toString()
                try {
                    LogUtils.eTag("护学岗签到", json)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.runOnUiThread {
                    // Code 200 means success, 201 means refused with a reason in msg, and anything
                    // else (including a missing code) gives a generic failure toast.
                    val code = obj.getInteger("code")
                    if (code != null && code == 200) {
                        ToastUtils.showShort("签到成功")
                        App.mmkv.putString(Utils.getTodayDate() + "hxgsign" + LoginUtils.userPhone + LoginUtils.roomid, JSON.toJSONString(LocalTime.now()))
                        activity.hxgsign.text = "已签到"
                        activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
                    } else if (code != null && code == 201) {
                        Xtoastutils.error("签到失败" + obj["msg"])
                        // A missing msg becomes the text "null" through toString, which lacks the
                        // marker, so nothing is recorded; for example, msg "今日已签到" marks today as
                        // signed.
                        if (obj["msg"].toString().isNullOrEmpty() == false && obj["msg"].toString().contains("已签到")) {
                            App.mmkv.putString(Utils.getTodayDate() + "hxgsign" + LoginUtils.userPhone + LoginUtils.roomid, JSON.toJSONString(LocalTime.now()))
                            LogUtils.eTag("签到失败", obj["msg"])
                            activity.hxgsign.text = "已签到"
                            activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
                        }
                    } else {
                        Xtoastutils.error("签到失败")
                    }
                }
            } catch (ex: Exception) {
                val str = ex.stackTrace.toString()
                Xtoastutils.error("签到失败" + ex.message)
                LogUtils.iTag("异常", str)
            }
            LogUtils.e("getsignstate1")
            // Runs for every response, including ones that failed to parse.
            Constant.getsignstate()
        }
    }
