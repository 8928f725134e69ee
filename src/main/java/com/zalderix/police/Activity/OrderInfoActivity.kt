/*
 * Shows one order's details. It takes the order id from the launching intent and posts it to
 * Constant.orderInfo as two form fields built by Utils.commitDataEncode, with the stored token in
 * a header. On the OkHttp callback thread it unpacks the two returned fields into JSON, then fills
 * the goods, order id, start time and fee views on the UI thread. The back and help buttons both
 * close this screen: back calls Utils.gotoCenter and help opens HelpActivity.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OrderInfoActivity : BaseActivity() {
    /* 订单id*/
    private var orderId: String? = null
    override fun initLayout(): Int {
        return R.layout.activity_order_info
    }

    override fun initDatas() {
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("订单详情")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { v: View? -> finish() }
        // PaySuccessActivity puts this extra. If it is missing the value is null, and the request
        // still goes out with a null orderId.
        orderId = intent.getStringExtra("orderId")
        posyQuest(orderId)
    }

    /**
     * Builds and sends the request asynchronously. The views change only if the reply decodes to
     * code 200 with trade_state 1. Otherwise they keep their layout text.
     */
    private fun posyQuest(orderId: String?) {
        val okHttpClient = OkHttpClient()
        val jsonParams = JSONObject()
        jsonParams["orderId"] = orderId
        // The `!!` throws on this thread if the encoder returns null. Element 1 goes to field a
        // and element 0 to field b, so the indices here are not in order.
        val bodyStr = Utils.commitDataEncode(this,jsonParams.toJSONString())
        val builder = FormBody.Builder()
        // The platform line separator is used as a regex and removed, so a value the encoder
        // wrapped across lines is sent as one line.
        builder.add("a",  bodyStr!![1].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        builder.add("b",  bodyStr!![0].replace(System.getProperty("line.separator")!!.toRegex(), ""))

        val body = builder.build()

        // The token is read from MMKV key "singletoken", with an empty string as the default.
        val request = Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "") as String)
                .url(Constant.orderInfo)
                .post(body)
                .build()

        // enqueue returns at once. Both callbacks run on an OkHttp worker thread, not the main
        // thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            // On a network failure nothing is shown and the views keep their layout text.
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody = response!!.body
                    // The response body can be read only once, so it is parsed straight into JSON
                    // here.
                    val json = JSON.parseObject(responseBody!!.string())
                    val a = json.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), "")
                    val b = json.getString("b").trim({ it <= ' ' })
                            .replace(System.getProperty("line.separator")!!.toRegex(), "")
                    // Field a, passed through Rsautils.decryptByPublicKey, is the second argument
                    // to Aes.desEncrypt, and field b is the first. Any exception from here on is
                    // caught below.
                    val s = Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a))
                    val deData = s.trim { it <= ' ' }
                    // Views may only be touched on the main thread, so parsing of the decoded text
                    // and view updates are posted there.
                    runOnUiThread {
                        val infoJson = JSON.parseObject(deData)
                        val code = infoJson.getInteger("code")
                        if (code != null && code == 200) {
                            val s = infoJson.getString("content")
                            if (!TextUtils.isEmpty(s)) {
                                val contentJson = JSON.parseObject(s)
                                val trade_state = contentJson.getInteger("trade_state")
                                if (trade_state != null && trade_state == 1) {
                                    val goods = contentJson.getString("goods")
                                    val time_start = contentJson.getString("time_start")
                                    val order_id = contentJson.getString("order_id")
                                    val time_end = contentJson.getString("time_end")
                                    val total_fee = contentJson.getString("total_fee")
                                    // The time view shows time_start.
                                    val time = time_start
                                    val title: TextView = findViewById<View>(R.id.titleTv) as TextView
                                    title.setText("" + goods)
                                    val count: TextView = findViewById<View>(R.id.count) as TextView
                                    count.setText("$order_id")
                                    val times: TextView = findViewById<View>(R.id.time) as TextView
                                    times.setText("$time")
                                    val money: TextView = findViewById<View>(R.id.money) as TextView
                                    money.setText("" + total_fee)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    override fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener(View.OnClickListener { v: View? ->
            Utils.gotoCenter(this)
            finish()
        })
        findViewById<View>(R.id.help).setOnClickListener(View.OnClickListener { v: View? ->
            startActivity(Intent(this@OrderInfoActivity, HelpActivity::class.java))
            finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(false)
    }

    protected override fun onResume() {
        super.onResume()
        // Utils.checkIsloginUser runs on every resume, so it also runs when returning from another
        // screen.
        Utils.checkIsloginUser(this, false)
    }
}
