/*
 * Receives WeChat payment results from the WeChat open SDK and turns each one into an EventBus
 * event. On success, it confirms the order with a server before reporting the result. onCreate and
 * onNewIntent pass the intent to App.mWxApi, which calls back onResp. onResp shows a toast for
 * cancel or send failure, posts cancel or failure events, and then finishes the activity. A
 * success code instead starts posyQuest, which encrypts the order id, posts it with the stored
 * token, and decrypts the reply on OkHttp's thread. Listeners finally receive WXPAYSUCCESS,
 * WXPAYCANCEL or WXPAYFAILURE.
 */
package com.zalderix.police.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zalderix.police.App
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the launching intent to the shared SDK instance, which parses it and calls onReq
        // or onResp on this handler.
        App.mWxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent returns this new result rather than the one
        // that first started the activity.
        setIntent(intent)
        App.mWxApi.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        val mResp = resp as PayResp
        // Responses of any other command type post no event and do not finish the activity.
        if (mResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (mResp.errCode) {
                // The extData attached when payment was launched is sent as the order id; no event
                // is posted here, since the server query decides the outcome.
                BaseResp.ErrCode.ERR_OK -> posyQuest(mResp.extData)
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Xtoastutils.info("您已取消支付")
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYCANCEL))
                }

                BaseResp.ErrCode.ERR_SENT_FAILED -> {
                    Xtoastutils.info("支付失败，请稍后重试")
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYFAILURE))
                }

                else -> EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYFAILURE))
            }
            // Runs for every pay response, including error codes not listed above, which post a
            // failure event.
            finish()
        }
    }

    /**
     * 获取订单的支付结果
     */
    private fun posyQuest(orderId: String?) {
        val client = OkHttpClient()
        val params = JSONObject()
        params["orderId"] = orderId
        // Index 1 of the encoded pair goes into field a and index 0 into field b, so swapping them
        // would change the request.
        val arrays = Utils.commitDataEncode(this, params.toJSONString())
        val builder = FormBody.Builder()
        // Removing line separators sends an encoded value that spans several lines as a single
        // line.
        builder.add("a", arrays[1].replace(Regex(System.getProperty("line.separator")!!), ""))
        builder.add("b", arrays[0].replace(Regex(System.getProperty("line.separator")!!), ""))
        val formBody = builder.build()
        client.newCall(Request.Builder().addHeader("token",MMKVUtil.get("singletoken","") as String)
            .url(Constant.orderInfo).post(formBody).build())
            .enqueue(object : Callback {
                // A network failure posts a failure event to listeners.
                override fun onFailure(call: Call, e: IOException) {
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYFAILURE))
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // Runs on OkHttp's worker thread, possibly after finish() has already run.
                        // Field a is decrypted by Rsautils to give the key that Aes applies to b.
                        val json = JSON.parseObject(response.body!!.string())
                        val a = json.getString("a").replace(Regex(System.getProperty("line.separator")!!), "")
                        val b = json.getString("b").trim { it <= ' ' }.replace(Regex(System.getProperty("line.separator")!!), "")
                        val temp = Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a)).trim { it <= ' ' }
                        val dataJson = JSON.parseObject(temp)
                        // getInteger yields null when code is absent, which fails the check below
                        // and returns silently.
                        val code = dataJson.getInteger("code")
                        // Success is posted only when code is 200, content is non-empty and
                        // trade_state is 1; a reply failing these checks posts nothing.
                        if (code != 200) {
                            return
                        }
                        val content = dataJson.getString("content")
                        if (TextUtils.isEmpty(content)) {
                            return
                        }
                        // A missing trade_state is null and likewise returns without an event.
                        val trade_state = JSON.parseObject(content).getInteger("trade_state")
                        if (trade_state != 1) {
                            return
                        }
                        EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYSUCCESS, content))
                    } catch (e: Exception) {
                        // Any thrown error becomes a failure event, such as a missing body, a
                        // missing a or b, or a decrypt or parse failure.
                        EventBus.getDefault().post(EventBusModel(EventBusConfig.WXPAYFAILURE))
                    }
                }
            })
    }
}
