/*
 * Drives a points and sign-in screen. It shows the cached points total, refreshes it from the
 * server, loads this week's sign-in record and hosts an embedded points-center web page. The
 * sign-in info and sign requests build a JSON body, encode it with Utils.commitDataEncode into
 * form fields "a" and "b", and decode the reply's "a" and "b" in the reverse order. The sign-in
 * info reply is not applied directly: it is posted on EventBus as SIGNINFO and handled by
 * onEventMainThread, which stores today's entry in FragmentNewMore.signjsonbean. The sign button
 * reads that shared entry, so it only works once that event has been handled.
 */
package com.zalderix.police.mine

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.zalderix.police.Activity.AccountsSafeActivity
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.Activity.MyInviteActivity
import com.zalderix.police.Activity.TaskRecodeActivity
import com.zalderix.police.Activity.pointsmall.BasePointsNetworkinterface
import com.zalderix.police.Activity.pointsmall.PointsNetworkutil
import com.zalderix.police.Adapter.SignRecyAdapter
import com.zalderix.police.Adapter.TaskRecodeRecyAdapter
import com.zalderix.police.App
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.Constant.SpConstant
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.View.BounceNestedScrollView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.Webview.ClassPage
import com.zalderix.police.Webview.ClosePage
import com.zalderix.police.Webview.GoToCallPhone
import com.zalderix.police.Webview.IntentDatas
import com.zalderix.police.Webview.IntentWeb
import com.zalderix.police.Webview.IntentWxH5
import com.zalderix.police.Webview.InvitePage
import com.zalderix.police.Webview.RefreshVipInfo
import com.zalderix.police.Webview.ShowSelectPop
import com.zalderix.police.Webview.TabWeb
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import java.io.IOException
import java.net.SocketTimeoutException
import java.time.LocalDate
import java.time.ZoneId
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The screen hooks initView, initDatas and initListener come from BaseActivity. initDatas is also
 * called again after each successful sign, so the whole screen reloads.
 */
class PointsnewCenterActivity : BaseActivity() {
    var adapter: TaskRecodeRecyAdapter? = null
    private var finalIntergral: String? = null
    var mList = ArrayList<JSONObject>()
    /**
     * Sets up the horizontal day strip, then starts both network requests and the web view. The
     * requests run asynchronously, so their results arrive later through callbacks and events.
     */
    override fun initDatas() {
        val ms = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val signRecy = findViewById<RecyclerView>(R.id.signRecy)
        signRecy.setLayoutManager(ms)
        val number = findViewById<TextView>(R.id.number)
        // Shows the last saved points value at once, or "0" if none is saved, so the screen has a
        // number before getCodeNumber replies and overwrites it.
        number.text = Sputils.get("integral", "0")
        getSignInfoQuest()
        getCodeNumber() //领取积分总数
        setWebViewSetting()
    }

    /**
     * 获取积分总数
     */
    private fun getCodeNumber() {
        // Sends no fields of its own. PointsNetworkutil.dataencode wraps the empty map before it
        // is posted to Constant.getpointnumber.
        val params = HashMap<String, String>(16)
        PointsNetworkutil.startpost(context,
            PointsNetworkutil.dataencode(context, params, true), Constant.getpointnumber,
            object : BasePointsNetworkinterface() {
                override fun onSuccess(map: Map<String, Any>) {
                    super.onSuccess(map)
                    var integral = ""
                    // An empty map leaves integral as the empty string. A map without the
                    // "integral" key makes the template produce the text "null", which is then
                    // saved and shown.
                    if (map.isNotEmpty()) integral = "${map["integral"]}"
                    // The saving and the text update are posted to the UI thread through the
                    // MainActivity instance, so that instance must exist when the reply arrives.
                    MainActivity.getInstance().runOnUiThread {
                        Sputils.put("integral", integral)
                        val number = findViewById<TextView>(R.id.number)
                        number.text = "" + integral
                    }
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    LogUtils.dTag("失败了这个时候解析", msg)
                }
            })
    }

    /**
     * Coming back from another screen, such as the page opened by the "complete" button, refreshes
     * the total and reads the onlineClick flag again.
     */
    override fun onRestart() {
        super.onRestart()
        getCodeNumber() //领取积分总数
        // When onlineClick is true the task shows as done and the view stops taking clicks. When
        // it is false the task reads as still to do and stays clickable. complete and complete1
        // are the same view.
        val onlineClick = Sputils.get("onlineClick", false)
        val complete = findViewById<TextView>(R.id.complete)
        complete.text = if (onlineClick) "已完成" else "去完成"
        val complete1 = findViewById<TextView>(R.id.complete)
        complete1.isClickable = !onlineClick
    }

    /**
     * 签到信息请求
     */
    private fun getSignInfoQuest() {
        // A new OkHttpClient is made for each call. The request is enqueued, so onResponse and
        // onFailure run off the UI thread.
        val client = OkHttpClient()
        val params = JSONObject()
        ////登录用户openid
        val careid = Sputils.get("openid", "")
        params["userId"] = careid
        // The activity name depends on the current time. Inside the window between timeone and
        // timetwo, one holiday name is sent. Before timeone or after timetwo, the seven-day name
        // is sent.
        val timeone = TimeUtils.string2Millis("2021-9-19 00:00:00")
        val timetwo = TimeUtils.string2Millis("2021-10-10 23:59:59")
        val nowMills = TimeUtils.getNowMills()
        if (timeone > nowMills || timetwo < nowMills) params["activityName"] =
            "7天签到" else params["activityName"] = "国庆签到"
        // commitDataEncode returns a list: index 1 goes out as "a" and index 0 as "b". Swapping
        // them changes which value the server reads in each field.
        val stringListsign = Utils.commitDataEncode(this, params.toJSONString())
        val builder = FormBody.Builder()
        // Every platform line separator is removed from the encoded text, so each form value is a
        // single line.
        builder.add("a", stringListsign[1].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        builder.add("b", stringListsign[0].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        val mform = builder.build()
        val mrequest = Request.Builder()
        // The token is read from MMKV under "singletoken". The cast to String expects MMKVUtil.get
        // to return a String when given a String default.
        val request = mrequest.addHeader("token", MMKVUtil.get("singletoken", "") as String)
            .url(Constant.signInfo)
            .post(mform)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                runOnUiThread { Xtoastutils.info("请求失败，请稍后重试") }
            }
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    val data1 = response.body!!
                    // Decoding mirrors the request. The reply's "a" goes through
                    // Rsautils.decryptByPublicKey, and that result is used with "b" in
                    // Aes.desEncrypt to get the plain JSON text. A missing body or field throws
                    // and ends in the catch below.
                    val result = JSON.parseObject(data1.string())
                    val a = result.getString("a")!!.replace(System.getProperty("line.separator")!!
                        .toRegex(), "")
                    val b = result.getString("b")!!.trim { it <= ' ' }
                        .replace(System.getProperty("line.separator")!!
                            .toRegex(), "")
                    val deData = Aes.desEncrypt(b,
                        Rsautils.decryptByPublicKey(a))!!.trim { it <= ' ' }
                    Log.e("签到信息", deData)
                    // The decoded text is not parsed here. It goes to onEventMainThread as a
                    // SIGNINFO event, which runs on the main thread and can touch views.
                    EventBus.getDefault().post(EventBusModel(EventBusConfig.SIGNINFO, deData))
                } catch (e: Exception) {
                    // Any parsing or decoding failure shows a generic data-error toast on the UI
                    // thread instead of crashing the callback thread.
                    e.printStackTrace()
                    runOnUiThread { Xtoastutils.info("数据异常请稍后再试") }
                }
            }
        })
    }

    override fun initListener() {
        //领取记录
        val codehistory = findViewById<TextView>(R.id.codehistory)
        // A tap for which Utils.isFastClick() returns true is dropped.
        codehistory.setOnClickListener { if (Utils.isFastClick()) return@setOnClickListener
            val codeUrl = Sputils.get("integralLoadUrl", "")
            if (!TextUtils.isEmpty(codeUrl)) {
                // Every "#/" in the stored URL gets "jfRecord/" inserted after it, so "x#/home"
                // becomes "x#/jfRecord/home". An empty stored URL shows an error toast instead.
                val tmpurl = codeUrl.replace("#/", "#/jfRecord/")
                Utils.goWeb(this, tmpurl, "领取记录")
            } else Xtoastutils.info("数据异常请稍后再试")
        }
        //签到
        val btnSign = findViewById<Button>(R.id.btn_sign)
        btnSign.setOnClickListener {
            // Without loaded sign info there is no day entry to sign.
            val signjsonbean = FragmentNewMore.signjsonbean
            if (signjsonbean == null) {
                Xtoastutils.info("数据异常请稍后再试")
                return@setOnClickListener
            }
            // signNow takes reward first and amount second. Inside signNow the reward arrives as
            // signFlag, and both values are passed on to the success dialog.
            val reward = signjsonbean.getString("reward")
            val amount = signjsonbean.getString("amount")
            signNow(reward, amount, signjsonbean)
        }
        //立即兑换
        val toChange = findViewById<TextView>(R.id.toChange)
        toChange.setOnClickListener {
            // The stored integralRoot flag picks the target. True sends the stored call URL to
            // SpConstant.jumpIntent; false opens the stored load URL in Utils.goWeb with the
            // stored title.
            val callFlag = Sputils.get("integralRoot", false)
            if (callFlag) {
                val callUrl = Sputils.get("integralCallUrl", "")
                if (!TextUtils.isEmpty(callUrl)) SpConstant.jumpIntent(
                    this@PointsnewCenterActivity,
                    callUrl) else
                    Xtoastutils.info("参数异常，请稍后重试")
            } else {
                // If either the URL or the title is empty, the tap does nothing and shows no
                // message.
                val loadUrl = Sputils.get("integralLoadUrl", "")
                val showName = Sputils.get("integralShowName", "")
                if (!TextUtils.isEmpty(loadUrl) && !TextUtils.isEmpty(showName)) Utils.goWeb(
                    this@PointsnewCenterActivity, loadUrl, showName)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Registering with EventBus is what lets onEventMainThread receive the SIGNINFO and
        // SIGNSUCCESS posts.
        setRegisteredEventBus(true)
        val titlebar = findViewById<MyTitleBar>(R.id.titlebar)
        titlebar.setTitle("签到福利")
        titlebar.setLeftClickListener { finish() }
        val pointsRecode = findViewById<TextView>(R.id.pointsRecode)
        pointsRecode.setOnClickListener {
            val intent = Intent(this@PointsnewCenterActivity, TaskRecodeActivity::class.java)
            intent.putExtra("jumpType", "task")
            startActivity(intent)
        }
        // Only the colour and background are set here from onlineClick. The text and clickability
        // of the same view are set in onRestart.
        val onlineClick = Sputils.get("onlineClick", false)
        val complete = findViewById<TextView>(R.id.complete)
        complete.setTextColor(context.getColor(if (onlineClick) R.color.text_color_333 else R.color.text_color_white))
        val complete1 = findViewById<TextView>(R.id.complete)
        complete1.setBackgroundDrawable(context.getDrawable(if (onlineClick) R.drawable.edittext_bg_biue_fill4 else R.drawable.edittext_bg_biue_fill2))
        val iv = findViewById<ImageView>(R.id.iv)
        iv.setImageResource(R.mipmap.study_icon)
        val titleTv = findViewById<TextView>(R.id.titleTv)
        titleTv.text = "观看云警大课堂视频得积分"
        val complete2 = findViewById<TextView>(R.id.complete)
        // Opens AccountsSafeActivity with a URL made by appending the user's openid to
        // Constant.yjdjt. An empty openid yields the bare base URL.
        complete2.setOnClickListener {
            val careid = Sputils.get("openid", "")
            context.startActivity(Intent(context,
                AccountsSafeActivity::class.java).putExtra("key_url", Constant.yjdjt + careid))
        }
        val iv1 = findViewById<ImageView>(R.id.iv1)
        iv1.setImageResource(R.mipmap.invite_icon1)
        val title1 = findViewById<TextView>(R.id.title1)
        title1.text = "邀请好友赚积分"
        val complete11 = findViewById<TextView>(R.id.complete1)
        complete11.setOnClickListener {
            context.startActivity(Intent(context,
                MyInviteActivity::class.java))
        }
        //是否显示临时工作任务  是否显示网上调解评价
        if (App.isyjzs) {
            // Both extra sections follow App.isyjzs together: both are visible when it is true and
            // both are gone when it is false.
            val pointcenterweb = findViewById<LinearLayout>(R.id.pointcenterweb)
            pointcenterweb.visibility = View.VISIBLE
            val pointcenterwork = findViewById<LinearLayout>(R.id.pointcenterwork)
            pointcenterwork.visibility = View.VISIBLE
        } else {
            val pointcenterweb = findViewById<LinearLayout>(R.id.pointcenterweb)
            pointcenterweb.visibility = View.GONE
            val pointcenterwork = findViewById<LinearLayout>(R.id.pointcenterwork)
            pointcenterwork.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread whichever thread posted the event, so view updates here need no
     * runOnUiThread. Event types other than the three handled below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        when (eventBusModel.type) {
            EventBusConfig.REFRESHTAB -> {
                LogUtils.iTag("网页宽高设置", "我进这个方法了")
                if (null != findViewById<WebView>(R.id.mWebView)) {
                    val wvlayoutparams = findViewById<WebView>(R.id.mWebView).layoutParams
                    wvlayoutparams.width =
                        resources.displayMetrics.widthPixels - SizeUtils.dp2px(30f)
                    val webviewHeight = findViewById<WebView>(R.id.mWebView).contentHeight
                    val nestedViewHeight = findViewById<BounceNestedScrollView>(R.id.nestedView).height
                    // The height is the web content height plus the scroll container's height,
                    // minus 180 pixels. With contentHeight 1200 and a container height of 800, the
                    // web view is set to 1820. The width is the screen width minus 30 dp.
                    // onPageFinished runs the same sizing.
                    wvlayoutparams.height = webviewHeight + nestedViewHeight - 180
                    findViewById<WebView>(R.id.mWebView).layoutParams = wvlayoutparams
                }
            }
            EventBusConfig.SIGNSUCCESS -> {
                // A SIGNSUCCESS event only reloads the points total.
                getCodeNumber()
            }
            EventBusConfig.SIGNINFO -> {
                val jsonobj = JSON.parseObject(eventBusModel.content)
                val code = jsonobj.getInteger("code")
                val content = jsonobj.getString("content")
                // Nothing on the screen changes unless the reply code is exactly 200 and content
                // is not empty.
                if (null != code && 200 == code && !TextUtils.isEmpty(content)) {
                    val contentjsonobj = JSON.parseObject(content)
                    val tmwReward = contentjsonobj.getString("tmwReward")
                    //"totalSignIn":"累计签到天数"
                    val totalSignIn = contentjsonobj.getInteger("totalSignIn")
                    val jsondata = contentjsonobj.getJSONArray("data")
                    if (null != jsondata && jsondata.size > 0) {
                        val zoneIdstr = ZoneId.of("Asia/Shanghai")
                        val localDate = LocalDate.now(zoneIdstr)
                        // Today's entry is picked by weekday. The ordinal is 0 for Monday through
                        // 6 for Sunday, so on a Wednesday the entry at index 2 is used. The array
                        // is read as one entry per day, starting with Monday.
                        val signjsonbean = jsondata[localDate.dayOfWeek.ordinal] as JSONObject
                        // Stored on FragmentNewMore so the sign button listener can read it. It
                        // stays there until the next SIGNINFO event replaces it.
                        FragmentNewMore.signjsonbean = signjsonbean
                        // Only a true flag changes the button text. False leaves whatever text is
                        // already shown.
                        val signedflag = signjsonbean.getBoolean("signIn")
                        if (signedflag) {
                            val btnSign = findViewById<Button>(R.id.btn_sign)
                            btnSign.text = "已签到"
                        }
                        val adapter = SignRecyAdapter(jsondata, this)
                        val signRecy = findViewById<RecyclerView>(R.id.signRecy)
                        signRecy.setAdapter(adapter)
                        adapter.onItemClickListner = object : SignRecyAdapter.OnItemClickListner {
                            override fun onItemClick(position: Int) {
                                val zoneIdstr = ZoneId.of("Asia/Shanghai")
                                val localDate = LocalDate.now(zoneIdstr)
                                val currentdate = localDate.dayOfWeek.ordinal
                                val signjsonbeannew = jsondata[currentdate] as JSONObject
                                val indexsigndate = jsondata.indexOf(signjsonbeannew)
                                // Taps on the day strip never sign. A day after today gets a "not
                                // yet" toast; today or an earlier day gets a "no make-up signing"
                                // toast. Today's index is found again with indexOf on the same
                                // entry.
                                if (position > indexsigndate) {
                                    Xtoastutils.info("当前不可签到，请改日再来")
                                } else {
                                    Xtoastutils.info("不可补签")
                                }
                            }
                        }
                    }
                    // Builds the running-total line with the count in bold italic red. A missing
                    // totalSignIn shows as "null".
                    SpanUtils.with(findViewById(R.id.sign))
                        .append("累计签到 ")
                        .setForegroundColor(getColor(R.color.text_color_333))
                        .append("" + totalSignIn).setForegroundColor(getColor(R.color.red))
                        .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)).append(" 天")
                        .setForegroundColor(getColor(R.color.text_color_333)).create()
                    // Builds the line for tomorrow's reward. tmwReward is shown as text, so a
                    // missing value shows as "null".
                    SpanUtils.with(findViewById(R.id.tomorrowSign))
                        .append("明日签到可得 ")
                        .setForegroundColor(getColor(R.color.text_color_333))
                        .append("" + tmwReward).setForegroundColor(getColor(R.color.red))
                        .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)).create()
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Utils.checkIsloginUser runs on every resume, including the first.
        Utils.checkIsloginUser(this@PointsnewCenterActivity, false)
    }


    private fun setWebViewSetting() {
        // onPageFinished resizes the view so the page's full content height fits inside the outer
        // scroll container, instead of the page scrolling on its own.
        findViewById<WebView>(R.id.mWebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, s: String) {
                val wvlayoutparams = findViewById<WebView>(R.id.mWebView).layoutParams
                wvlayoutparams.width = resources.displayMetrics.widthPixels - SizeUtils.dp2px(30f)
                val webviewHeight = findViewById<WebView>(R.id.mWebView).contentHeight
                val nestedViewHeight = findViewById<BounceNestedScrollView>(R.id.nestedView).height
                wvlayoutparams.height = webviewHeight + nestedViewHeight - 180
                findViewById<WebView>(R.id.mWebView).layoutParams = wvlayoutparams
            }

            // Each load starts by showing the web view and hiding the error panel, so a retry
            // after an error brings the page back.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                //每次webview加载的时候都进行相应的判断
                findViewById<WebView>(R.id.mWebView).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.emptyWeb).visibility = View.GONE
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?) {
                // Only main-frame failures switch to the error panel. Failed sub-resources such as
                // images leave the page shown. The cancel control is hidden, which leaves confirm
                // (retry) as the way out.
                if (request != null && request.isForMainFrame) {
                    // 加载错误或者404
                    findViewById<WebView>(R.id.mWebView).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.emptyWeb).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel).visibility = View.GONE
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?) {
                if (request != null && request.isForMainFrame) {
                    // 加载错误或者404
                    findViewById<WebView>(R.id.mWebView).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.emptyWeb).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.cancel).visibility = View.GONE
                }
            }
        }
        findViewById<WebView>(R.id.mWebView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.mWebView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<WebView>(R.id.mWebView).settings.defaultTextEncodingName = "utf-8"
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.mWebView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.mWebView).settings.setJavaScriptCanOpenWindowsAutomatically(true)
        findViewById<WebView>(R.id.mWebView).settings.setAppCacheEnabled(false)
        findViewById<WebView>(R.id.mWebView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.mWebView).settings.setUseWideViewPort(true)
        findViewById<WebView>(R.id.mWebView).settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        findViewById<WebView>(R.id.mWebView).settings.setDisplayZoomControls(true)
        findViewById<WebView>(R.id.mWebView).settings.setDefaultFontSize(12)
        findViewById<WebView>(R.id.mWebView).settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        findViewById<WebView>(R.id.mWebView).settings.pluginState = WebSettings.PluginState.ON
        // Mixed content compatibility mode lets the page load some plain-HTTP resources while it
        // is served over HTTPS. The setting exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<WebView>(R.id.mWebView).settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        findViewById<WebView>(R.id.mWebView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val wxId = Sputils.get("openid", "")
        // The page URL is Constant.POINTCENTER with the user's openid appended. The confirm button
        // on the error panel reloads that same URL.
        findViewById<WebView>(R.id.mWebView).loadUrl(Constant.POINTCENTER + wxId)
        findViewById<TextView>(R.id.confirm).setOnClickListener { findViewById<WebView>(R.id.mWebView).loadUrl(Constant.POINTCENTER + wxId) }
        // Each object is exposed to page script under the given name. The page calls native
        // features through these names, so renaming one breaks the matching calls.
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(ClosePage(this), "Android")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(IntentDatas(this), "Android7")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(IntentWxH5(this), "AndroidWx")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(InvitePage(this), "AndroidInvite")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(ClassPage(this), "AndroidClass")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(GoToCallPhone(this), "Android4")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(ShowSelectPop(this), "Android5")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(RefreshVipInfo(this), "Android6")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(IntentWeb(this), "AndroidWeb")
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(TabWeb(this), "AndroidTab")
    }

    /**
     * 签到
     */
    private fun signNow(signFlag: String, amount: String, bean: JSONObject) {
        // The request is not sent when NetWorkUtils.isky returns false or getapntype returns 0.
        // The user gets a disconnected-network toast instead.
        if (!NetWorkUtils.isky(this) || NetWorkUtils.getapntype(this) == 0) {
            Xtoastutils.info("网络已断开，请检查！")
            return
        }
        val client = OkHttpClient()
        val params = JSONObject()
        ////登录用户openid
        val careid = Sputils.get("openid", "")
        params["userId"] = careid
        // Unlike getSignInfoQuest, the sign request always sends the seven-day activity name,
        // whatever the current time.
        params["activityName"] = "7天签到"
        val stringListsign = Utils.commitDataEncode(this, params.toJSONString())
        val builder = FormBody.Builder()
        builder.add("a", stringListsign[1].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        builder.add("b", stringListsign[0].replace(System.getProperty("line.separator")!!.toRegex(), ""))
        val mform = builder.build()
        val mrequest = Request.Builder()
        val request = mrequest.addHeader("token", MMKVUtil.get("singletoken", "") as String)
            .url(Constant.sign)
            .post(mform)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    runOnUiThread {
                        if (e != null) {
                            // A timeout, whether thrown directly or wrapped as the cause, gets its
                            // own toast. Any other failure gets the generic one.
                            if (e is SocketTimeoutException || e.cause is SocketTimeoutException) {
                                Xtoastutils.info("网络请求超时，请检查网络连接")
                            } else {
                                Xtoastutils.info("请求失败，请稍后重试")
                            }
                        } else {
                            Xtoastutils.info("请求失败，请稍后重试)")
                        }
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                try {
                    val data1 = response.body!!
                    val result = JSON.parseObject(data1.string())
                    val a = result.getString("a")!!.replace(System.getProperty("line.separator")!!
                        .toRegex(), "")
                    val b = result.getString("b")!!.trim { it <= ' ' }
                        .replace(System.getProperty("line.separator")!!
                            .toRegex(), "")
                    // Decoded the same way as in getSignInfoQuest. The result is parsed on the UI
                    // thread because it drives views directly.
                    val deData =
                        Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a))!!.trim { it <= ' ' }
                    runOnUiThread {
                        val result = JSON.parseObject(deData)
                        val message = result.getString("msg")
                        val code = result.getInteger("code")
                        // Success means code exactly 200. The button text changes, AlertDialogs
                        // shows the result with the amount, reward and day entry, and initDatas
                        // reloads the total, the sign info and the web page.
                        if (null != code && 200 == code) {
                            val btnSign = findViewById<Button>(R.id.btn_sign)
                            btnSign.text = "已签到"
                            AlertDialogs(context).showSignCompile(amount, signFlag, bean)
                            initDatas()
                        } else {
                            // Any other code shows the server's msg with a period appended. A
                            // missing msg shows "null.".
                            Xtoastutils.info("$message.")
                        }
                    }
                } catch (e: Exception) {
                    // Decoding or parsing errors end in the generic failure toast.
                    e.printStackTrace()
                    runOnUiThread { Xtoastutils.info("请求失败，请稍后重试") }
                }
            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_points_newcenter
    }
}
