/*
 * Runs a points top-up screen paid through WeChat Pay. On start it posts to the pay-rule endpoint.
 * Each reply's field "a" is stripped of line separators and RSA-decrypted with the public key, and
 * the result is used by Aes.desEncrypt to turn field "b" into plain JSON. That JSON is posted on
 * EventBus from the OkHttp thread, and onEventMainThread handles it on the main thread, either
 * filling a two-column package grid or building a PayReq for the WeChat API. WeChat result events
 * on the same bus then show toasts or open PaySuccessActivity with the stored orderId.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.zalderix.police.Adapter.PayWayAdapter
import com.zalderix.police.App
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.DecimalInputTextWatcher
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.demon.alivedemo.push.PushConstants
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BaseActivity() {
  /**
   * Holds the packages shown in the grid, after the server array's first entry is removed; it
   * stays null until a PAYRULE reply with code 200 and non-empty content arrives.
   */
  private var mList: JSONArray? = null
  /**
   * Index into mList of the chosen package; it is kept equal to the adapter's mPosition by the
   * item click, and both start at 0.
   */
  private var mSelectorPosition = 0
  /**
   * Set from the latest prepare-pay reply, sent as the PayReq's extData, and passed to
   * PaySuccessActivity on success.
   */
  private var orderId: String? = null
  private lateinit var titlebar: TitleBar
  private lateinit var payList: RecyclerView
  private lateinit var pay: TextView
  private lateinit var weChatPay: CheckBox
  private lateinit var payRecode: TextView
  private lateinit var editText: EditText

  override fun initDatas() {
    titlebar.setTitle("积分充值")
    titlebar.setLeftClickListener(object : View.OnClickListener {

      override fun onClick(view: View?) {
        finish()
      }
    })
    val layoutManager = GridLayoutManager(this@PayActivity, 2)
    payList.setLayoutManager(layoutManager)
    postPayRule()
  }

  /**
   * Posts an empty form with the token header. The callbacks run off the main thread, so
   * onResponse does no UI work and only posts the decrypted text; the wait dialog is dismissed by
   * the subscriber.
   */
  private fun postPayRule() {
    if ((waitDialog != null)) {
      waitDialog!!.show()
    }
    val client = OkHttpClient()
    val body: RequestBody = FormBody.Builder().build()
    val request: Request = Request.Builder()
        .addHeader("token", MMKVUtil.get("singletoken", "") as String)
        .url(Constant.PayRule)
        .post(body)
        .build()

    val call: Call = client.newCall(request)

    call.enqueue(object : Callback {

      @Override
      override fun onFailure(call: Call, e: IOException) {
        // On network failure only the dialog is closed, with no toast, so the grid stays empty.
        try {
          LogUtils.eTag("无感探测", e.message)
          runOnUiThread(object : Runnable {

            @Override
            override fun run() {
              if (waitDialog!!.isShowing) {
                waitDialog!!.dismiss()
              }
            }
          })
        } catch (e: Exception) {
          e.printStackTrace()
        }

      }

      override fun onResponse(call: Call, response: Response) {
        //拿到字符串数据（未经处理的）
        try {
          val responseBody: ResponseBody? = response.body
          val jsonobject: JSONObject = JSON.parseObject(responseBody?.string())
          // "a" holds the key material for "b"; line separators must be removed before RSA
          // decryption.
          var a: String = jsonobject.getString("a")
          //清除密钥换行符
          a = a.replace(System.getProperty("line.separator").toRegex(), "")
          var body = jsonobject.getString("b")
          body = body.trim { it <= ' ' }
          body = body.replace(System.getProperty("line.separator").toRegex(), "")
          body = Aes.desEncrypt(
              body,
              Rsautils.decryptByPublicKey(
                  a
              )
          ).trim { it <= ' ' }
          EventBus.getDefault()
              .post(EventBusModel(EventBusConfig.PAYRULE, body))

        } catch (e: Exception) {

        }
      }
    })
  }

  override fun onResume() {
    super.onResume()
    Utils.checkIsloginUser(this, false)
  }

  override fun initListener() {

    // Paying needs the WeChat checkbox ticked and WeChat installed; otherwise only a toast is
    // shown.
    pay.setOnClickListener(object : View.OnClickListener {
      @Override
      override fun onClick(v: View?) {
        if (weChatPay.isChecked()) {
          if ((Utils.isWeChatAppInstalled(context))) {
            // An empty amount field means the selected package is bought (true); any typed amount
            // means a custom top-up (false).
            if ((TextUtils.isEmpty((editText.getText().toString())) || ("" == (editText.getText().toString())))) {
              getPreparePay(true)
            } else {
              getPreparePay(false)
            }
          } else {
            Xtoastutils.error("您还没有安装微信")
          }
        } else {
          Xtoastutils.info("请先勾选微信支付方式")
        }
      }
    })
    payRecode.setOnClickListener(object : View.OnClickListener {
      @Override
      override fun onClick(v: View?) {
        startActivity(
            Intent(
                this@PayActivity,
                TaskRecodeActivity::class.java
            )
        )
      }
    })
    editText.addTextChangedListener(object : TextWatcher {
      @Override
      override fun afterTextChanged(s: Editable) {
        val s1 = s.toString()
        // Caps a custom amount at 1000; for example, "1001" clears the field and shows the limit
        // toast, while "1000" is kept.
        if (s1.isNotEmpty() && s1.toInt() > 1000) {
          s.clear()
          Xtoastutils.info("最大输入限额1000元")
        }
      }

      @Override
      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      @Override
      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }
    })
  }

  /**
   * Builds the order JSON, encrypts it with Utils.commitDataEncode and posts it to the prepare-pay
   * endpoint. The decrypted reply comes back through EventBus as preparePay.
   */
  private fun getPreparePay(isFlag: Boolean) {
    if ((waitDialog != null)) {
      waitDialog!!.show()
    }
    val openid = Sputils.get("openid", "")
    val client = OkHttpClient()
    val json = JSONObject()
    json["userId"] = openid
    json["goods"] = "YJZS_JF"
    // Reads the package at mSelectorPosition even on the custom-amount path, so the list must
    // already be loaded.
    var buyInfo: JSONObject = mList?.get(mSelectorPosition) as JSONObject
    if (isFlag) {
      json["amount"] = buyInfo.get("integral").toString()
      // Package prices are whole numbers scaled by 100 for totalFee; for example, money "30" gives
      // totalFee 3000, and amount carries the package's integral value.
      val integerOrderAmount = buyInfo.get("money").toString().toInt() * 100
      json["totalFee"] = integerOrderAmount
    } else {
      // A custom amount sends totalFee as the typed number times 100 (50 becomes 5000) and an
      // empty amount.
      val orderAmount = editText.text.toString().toInt()
      json["totalFee"] = (orderAmount * 100)
      json["amount"] = ""
    }
    json["tradeType"] = "APP"
    val strings: List<String> = Utils.commitDataEncode(
        this,
        json.toJSONString()
    )

    val builder = FormBody.Builder()

    // Index 1 of the encoded pair goes to form field "a" and index 0 to "b", the same layout the
    // replies use; line separators are stripped so the form values stay single-line.
    builder.add("a", strings[1].replace(System.getProperty("line.separator").toRegex(), ""))
    builder.add("b", strings[0].replace(System.getProperty("line.separator").toRegex(), ""))

    val requestBody = builder.build()

    val request: Request = Request.Builder()
        .addHeader("token", MMKVUtil.get("singletoken", "") as String)
        .url(Constant.preparePay)
        .post(requestBody)
        .build()
    val call: Call = client.newCall(request)

    call.enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        try {
          runOnUiThread(object : Runnable {

            @Override
            override fun run() {
              // A failed prepare-pay request closes the dialog and tells the user to retry.
              if (waitDialog != null && waitDialog!!.isShowing) {
                waitDialog?.dismiss()
              }
              Xtoastutils.info("支付失败，请稍后重试")
            }
          })
        } catch (e: Exception) {
          e.printStackTrace()
        }

      }

      override fun onResponse(call: Call, response: Response) {
        //拿到字符串数据（未经处理的）
        try {
          val responseBody: ResponseBody? = response.body

          val jsonobject: JSONObject = JSON.parseObject(responseBody?.string())
          var a: String = jsonobject.getString("a")
          //清除密钥换行符
          a = a.replace(System.getProperty("line.separator").toRegex(), "")
          var body = jsonobject.getString("b")
          body = body.trim { it <= ' ' }
          body = body.replace(System.getProperty("line.separator").toRegex(), "")

          body = Aes.desEncrypt(
              body,
              Rsautils.decryptByPublicKey(
                  a
              )
          ).trim { it <= ' ' }
          EventBus.getDefault()
              .post(EventBusModel(EventBusConfig.preparePay, body))
        } catch (e: Exception) {

        }
      }
    })
  }

  override fun initView(savedInstanceState: Bundle?) {
    // BaseActivity.onCreate calls initView right after setContentView, before initDatas and
    // initListener, so the views are looked up here.
    titlebar = findViewById(R.id.titlebar)
    payList = findViewById(R.id.payList)
    pay = findViewById(R.id.pay)
    weChatPay = findViewById(R.id.weChatPay)
    payRecode = findViewById(R.id.payRecode)
    editText = findViewById(R.id.editText)
    setRegisteredEventBus(true)
    editText.addTextChangedListener(DecimalInputTextWatcher(editText, 15, 2))
  }

  /**
   * Every event, including the WeChat result events, closes the wait dialog after a 500 ms delay,
   * then is handled by its type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(eventBusModel: EventBusModel) {
    Handler().postDelayed({
      if ((waitDialog != null) && waitDialog!!.isShowing()) {
        waitDialog!!.dismiss()
      }
    }, 500)
    when (eventBusModel.type) {

      EventBusConfig.PAYRULE -> {
        val content = eventBusModel.content
        if ((!TextUtils.isEmpty(content))) {
          val jsonObject: JSONObject = JSON.parseObject(content)
          val code = jsonObject.getInteger("code")
          val msg =jsonObject.getString("msg")
          // Non-200 pay-rule replies are ignored without a message.
          if ((code == 200)) {
            val mb = jsonObject.getString("content")
            if ((!TextUtils.isEmpty(mb))) {
              val jsonArray = JSON.parseArray(mb)
              // The first server entry is dropped before display. The adapter gets this trimmed
              // array and mList a copy of it, so grid positions and mList indexes match.
              jsonArray.removeAt(0)
              mList = JSONArray()
              mList?.clear()
              mList?.addAll(jsonArray)
              val payWayAdapter = PayWayAdapter(jsonArray, this)
              payList.setAdapter(payWayAdapter)
              payWayAdapter.mPosition = 0
              payWayAdapter.onItemClickListner = object : PayWayAdapter.OnItemClickListner {

                override fun onItemClick(position: Int) {
                  payWayAdapter.mPosition = position
                  mSelectorPosition = position
                  // Picking a package clears the typed amount so the next pay click takes the
                  // package path.
                  editText.setText("")
                  payWayAdapter.notifyDataSetChanged()
                }
              }
            }
          }
        }
      }

      EventBusConfig.preparePay -> {
        val content = eventBusModel.content
        if ((!TextUtils.isEmpty(content))) {
          val jsonObject: JSONObject = JSON.parseObject(content)
          val code = jsonObject.getInteger("code")
          val msg =jsonObject.getString("msg")
          // Only code 200 with non-empty content starts a payment; any other code shows the
          // server's msg.
          if ((code != null && code == 200)) {
            val mb = jsonObject.getString("content")
            if ((!TextUtils.isEmpty(mb))) {
              val jsonobject = JSON.parseObject(mb)

              val partnerId = jsonobject.getString("partnerid")
              val prepayId = jsonobject.getString("prepayid")
              val pack = jsonobject.getString("package")
              val timeStamp = (jsonobject.getString("timestamp"))
              val nonceStr = (jsonobject.getString("noncestr"))
              val sign = jsonobject.getString("sign")
              orderId = jsonobject.getString("orderId")
              // All signing fields come straight from the server reply; only appId is local, and
              // extData carries orderId through WeChat.
              val req = PayReq()
              req.appId = PushConstants.WEIXIN_APP_ID
              req.partnerId = partnerId
              req.prepayId = prepayId
              req.packageValue = pack
              req.nonceStr = nonceStr
              req.timeStamp = timeStamp
              req.sign = sign
              req.extData = orderId
              App.mWxApi.sendReq(req)
            }
          } else {
            Xtoastutils.info("${msg}" )
          }
        }
      }

      // Success opens PaySuccessActivity with the orderId saved from the latest prepare-pay reply.
      EventBusConfig.WXPAYSUCCESS -> {
        Xtoastutils.success("您已购买成功")
        startActivity(
            Intent(
                this@PayActivity,
                PaySuccessActivity::class.java
            ).putExtra("orderId", orderId)
        )
      }
      EventBusConfig.WXPAYFAILURE -> {
        Xtoastutils.success("支付失败，请稍后重试")
      }
      EventBusConfig.WXPAYCANCEL -> {
        Xtoastutils.success("您已取消支付")
      }
      else -> {}
    }
  }

  override fun initLayout(): Int {
    return R.layout.activity_pay
  }
}
