/*
 * Shows two paged lists for one person, identified by the intent's "id" extra: warning records and
 * sign records, switched by the tips2 and tips3 tab views. Each fetch method sends a form POST
 * through OkHttp with a token header. Its background callback posts the raw response body as a
 * sticky EventBus event, carrying the tab view that asked for it. onEventMainThread parses that
 * body on the main thread, ignores it if that tab is no longer selected, and replaces or extends
 * mList depending on currentPage. The tab listeners, refresh, load-more, initDatas and onRestart
 * all set currentPage before fetching.
 */
package com.zalderix.police.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zalderix.police.Adapter.SensitiveOnePersionRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.EmptyRecyclerView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.police.okhttp.LogUtil
import com.zalderix.walkietalkie.base.global.MMKVUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SensitiveOnePersonWarnActivity: BaseActivity() {
  /**
   * Holds the "intentFlag" extra; only the value "warning" changes the title.
   */
  private var stringExtra: String? = null
    private var userName: String? = null
    private var userPhone: String? = null
    private var sensitiveId: String? = null
    /**
     * Page number sent with each request; a successful reply for page 1 replaces mList, while a
     * reply for a later page is appended to it.
     */
    private var currentPage = 1
    /**
     * The same array instance is handed to the adapter in initDatas, so clearing or adding to it
     * here changes what the list shows after notifyDataSetChanged.
     */
    private var mList = JSONArray()
    private var adapter: SensitiveOnePersionRecyAdapter? = null
    override fun initLayout() = R.layout.activity_sensitive_oneperson

    /**
     * Sets the base class's event bus flag; every request result reaches this screen only as an
     * event handled by onEventMainThread.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
    }

    @SuppressLint("CutPasteId")
    override fun initDatas() {
        findViewById<MyTitleBar>(R.id.titlebar).leftClickListener = View.OnClickListener {
            finish()
        }
        // Must run before the adapter is built, because setUserPhone below reads userPhone from
        // the intent extras.
        judgeIntent()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(this))
        val layoutmanager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<EmptyRecyclerView>(R.id.rv11).layoutManager = layoutmanager
        adapter =SensitiveOnePersionRecyAdapter(
            this,
            mList,
            false
        )
        adapter?.setUserPhone(userPhone)
        findViewById<TextView>(R.id.noData).text = "暂无数据"
        findViewById<EmptyRecyclerView>(R.id.rv11).setEmptyView(findViewById<FrameLayout>(R.id.empty))
        findViewById<EmptyRecyclerView>(R.id.rv11).adapter = adapter
        // The warning tab is marked selected here, so the first load below always goes through
        // postQuery.
        findViewById<TextView>(R.id.tips2).isSelected = true
        currentPage = 1
        adapter?.clearList()
        if (findViewById<TextView>(R.id.tips2).isSelected) {
            postQuery(findViewById<TextView>(R.id.tips2))
        }
        // Whether this runs depends on the sign tab's selected state as it comes from the layout.
        if (findViewById<TextView>(R.id.tips3).isSelected) {
            postSignList(findViewById<TextView>(R.id.tips3))
        }

    }

    /**
     * Coming back to this screen reloads page 1 of whichever tab is selected, so changes made
     * elsewhere show up.
     */
    override fun onRestart() {
        super.onRestart()
        currentPage = 1
        adapter?.clearList()
        if (findViewById<TextView>(R.id.tips2).isSelected) {
            postQuery(findViewById<TextView>(R.id.tips2))
        }
        if (findViewById<TextView>(R.id.tips3).isSelected) {
            postSignList(findViewById<TextView>(R.id.tips3))
        }

    }

    /**
     * Any of these extras may be null; a null "id" makes both fetch methods show an error and stop
     * before sending anything.
     */
    private fun judgeIntent() {
        stringExtra = intent.getStringExtra("intentFlag")
        userName = intent.getStringExtra("name")
        userPhone = intent.getStringExtra("phone")
        sensitiveId = intent.getStringExtra("id")
        if (stringExtra == "warning") {
            findViewById<MyTitleBar>(R.id.titlebar).setTitle("异常列表")
        }
    }

    private fun postSignList2(tips3: TextView) {
    waitDialog?.show()
    val client = OkHttpClient()
    val requestBody: RequestBody = FormBody.Builder()
        .add("userId", Sputils.get("userId", "") as String)
        .add("sensitiveId", sensitiveId!!)
        .add("page", currentPage.toString())
        .add("rows", 10.toString())
        .build()
    LogUtil.e(
        "postQuery",
        Constant.HOST_USER_UNREAD_SIGN + " sensitiveId == " + sensitiveId + "  page ==" + currentPage.toString() + "  userid = " + Sputils.get(
            "userId",
            ""
        ) as String?
    )
    val build = Request.Builder()
        .addHeader("token", MMKVUtil.get("singletoken", "") as String)
        .url(Constant.HOST_USER_UNREAD_SIGN)
        .post(requestBody)
        .build()
    val call = client.newCall(build)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {

        }


        override fun onResponse(call: Call, response: Response) {
            val info = response.body!!.string()
            if (response.code == 200) {
                LogUtil.e("postSignList2", info)
                EventBus.getDefault().postSticky(
                    EventBusModel(
                        EventBusConfig.SIGNLIST2, info, tips3
                    )
                )
            }
        }
    })
}

    /**
     * Returns early when sensitiveId is null, so the !! below does not throw.
     */
    private fun postSignList(tips3: TextView) {
        if (sensitiveId == null) {
            Xtoastutils.error("错误的参数类型")
            finishLoading()
            return
        }
        // The dialog is dismissed in onEventMainThread after a reply, or by finishLoading on
        // failure.
        waitDialog?.show()
        val client = OkHttpClient()
        // Asks for 10 rows of sign records for sensitiveId on currentPage, sent as the stored
        // userId.
        val requestBody: RequestBody = FormBody.Builder()
            .add("userId", Sputils.get("userId", "") as String)
            .add("sensitiveId", sensitiveId!!)
            .add("page", currentPage.toString())
            .add("rows", 10.toString())
            .build()
        LogUtil.e(
            "postQuery",
            Constant.HOST_USER_UNREAD_SIGN + " sensitiveId == " + sensitiveId + "  page ==" + currentPage.toString() + "  userid = " + Sputils.get(
                "userId",
                ""
            ) as String?
        )
        // The token comes from MMKV under "singletoken"; if none is stored, an empty string is
        // sent.
        val build = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", "") as String)
            .url(Constant.HOST_USER_UNREAD_SIGN)
            .post(requestBody)
            .build()
        val call = client.newCall(build)
        // OkHttp runs these callbacks on a background thread, so every UI step is posted to the
        // main looper.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post {
                    Xtoastutils.error("服务请求失败")
                    finishLoading()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the callback thread, before posting, because a response
                // body can be consumed only once.
                val info = response.body!!.string()
                Handler(Looper.getMainLooper()).post({
                    // On HTTP 200 the raw body goes out as a SIGNLIST2 event with the sign tab
                    // view attached; the handler checks that view's selected state.
                    if (response.code == 200) {
                        EventBus.getDefault().postSticky(
                            EventBusModel(
                                EventBusConfig.SIGNLIST2, info, tips3
                            )
                        )
                    } else {
                        // A non-200 reply posts no event, so the list stays as it was and only the
                        // error toast and dialog dismissal happen.
                        Handler(Looper.getMainLooper()).post({
                            Xtoastutils.error("服务请求失败")
                            waitDialog?.dismiss()
                        })
                    }
                })
            }
        })
    }


    override fun onResume() {
    super.onResume()
    // Runs the login check each time the screen comes to the front.
    Utils.checkIsloginUser(this, false)
    }

    override fun initListener() {
        // Switching tabs resets to page 1 and empties mList before the new request, so rows from
        // the other tab are not mixed in.
        findViewById<TextView>(R.id.tips2).setOnClickListener {
            findViewById<TextView>(R.id.tips2).isSelected = true
            findViewById<TextView>(R.id.tips3).isSelected = false
            currentPage = 1
            mList.clear()
            postQuery(findViewById<TextView>(R.id.tips2))
        }
        findViewById<TextView>(R.id.tips3).setOnClickListener {
            findViewById<TextView>(R.id.tips3).isSelected = true
            findViewById<TextView>(R.id.tips2).isSelected = false
            currentPage = 1
            mList.clear()
            postSignList(findViewById<TextView>(R.id.tips3))
        }
        // Pull-to-refresh refetches page 1 of the selected tab; the list is only replaced when the
        // reply arrives.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { p0 ->
            currentPage = 1
            waitDialog?.show()
            if (findViewById<TextView>(R.id.tips2).isSelected) {
                postQuery(findViewById<TextView>(R.id.tips2))
            } else {
                postSignList(findViewById<TextView>(R.id.tips3))
            }
        }
        // Load-more asks for the next page of 10 rows; for example, after page 1, currentPage
        // becomes 2, and a non-empty reply is appended to the first 10 rows.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener { p0 ->
            currentPage = currentPage + 1

            if (findViewById<TextView>(R.id.tips2).isSelected) {
                postQuery(findViewById<TextView>(R.id.tips2))
            } else {
                postSignList(findViewById<TextView>(R.id.tips3))
            }

        }
    }

    private fun postQuery(tips2: TextView) {
     // The dialog is shown before the null check, so the early return goes through finishLoading
     // to dismiss it again.
     waitDialog?.show()
    if (sensitiveId == null) {
        Xtoastutils.error("错误的参数类型")
        finishLoading()
        return
    }
    val client = OkHttpClient()
    LogUtils.e("postQuery", "phone = " + Sputils.get("phone", "") as String)
    // Warning records are queried by the stored phone number, with sensitiveId sent as warnUserId.
    val requestBody: RequestBody = FormBody.Builder()
        .add("userPhone", Sputils.get("phone", "") as String)
        .add("page", currentPage.toString())
        .add("rows", 10.toString())
        .add("warnUserId", sensitiveId!!)
        .build()
    val build = Request.Builder()
        .addHeader("token", MMKVUtil.get("singletoken", "") as String)
        .url(Constant.HOST_USER_UNREAD_WARN).post(requestBody).build()
    val call = client.newCall(build)
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogUtil.e("postQuery", "onFailure = ")
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                Xtoastutils.error("服务请求失败")
                finishLoading()
            }
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            val code = response.code
            LogUtil.e("postQuery", "code111 =$code")
            val info = response.body!!.string()
            LogUtil.e("postQuery", "info =$info")
            // A non-200 reply still posts the same event; the handler then shows a toast if the
            // body is not JSON or its "code" field is not 200.
            if (code != 200) {
                EventBus.getDefault().postSticky(
                    EventBusModel(
                        EventBusConfig.WRANNINGLIST2, info, tips2
                    )
                )
                // For HTTP 500 the status message is also shown, posted to the main thread because
                // this callback runs off it.
                if (response.code == 500) {
                    Handler(Looper.getMainLooper()).post { Xtoastutils.info(response.message) }
                }
                return
            }
            // ThreadMode.MAIN on the subscriber means this event posted from the OkHttp thread is
            // handled on the main thread.
            EventBus.getDefault().postSticky(
                EventBusModel(
                    EventBusConfig.WRANNINGLIST2,
                    info, tips2
                )
            )
        }
    })
}

    @SuppressLint("NonConstantResourceId")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // The wait dialog is dismissed 500 ms later, and only if it is still showing, since the
        // early return paths may already have closed it.
        Handler().postDelayed({
            if (waitDialog?.isShowing == true) {
                waitDialog?.dismiss()
            }
        },500)
        // Both refresh animations are stopped for every event type, including DISSNUM.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(500)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(500)
        when (eventBusModel.type) {
            EventBusConfig.WRANNINGLIST2 -> {
                val content = eventBusModel.content
                Log.e("告警列表数据", "content = $content")
                // A body that is not valid JSON becomes null here instead of throwing, and is
                // reported below as no data.
                val jsonObject = try {
                    JSON.parseObject(content)
                } catch (e: Exception) {
                    null
                }
                val tips2 =  eventBusModel.`object` as TextView
                // A reply for a tab that is no longer selected is dropped.
                if (!tips2.isSelected) {
                    return
                }
                if (jsonObject == null) {
                    Xtoastutils.info("暂无数据，稍后重试")
                    return
                }
                val code = jsonObject.getInteger("code")
                adapter?.setFlag(false)
                // Only a "code" field of 200 counts as success; a missing code falls through to
                // the no-data toast.
                if (code != null && code == 200) {
                    val records = jsonObject.getString("data")
                    // An empty "data" result on page 1 clears the list and sets the warning count
                    // to "0"; on a later page it leaves the already loaded rows as they are.
                    if (records == null || TextUtils.isEmpty(records) || records == "[]") {
                        if (currentPage == 1) {
                            findViewById<TextView>(R.id.message).text = "0"
                            mList.clear()
                        }
                        adapter?.setFlag(false)
                        adapter?.notifyDataSetChanged()
                        return
                    }
                    // With currentPage 1 the parsed rows replace mList; with a later page they are
                    // added after the existing rows.
                    val parseArray = JSONArray.parseArray(records)
                    if (!parseArray.isEmpty()) {
                        if (currentPage == 1) {
                            mList.clear()
                        }
                        mList.addAll(parseArray)
                        adapter?.setFlag(false)
                        Log.e("huhuikun", mList.size.toString())
                    }
                    adapter?.notifyDataSetChanged()
                    // The warning count shown comes from the reply's "count" field, not from the
                    // number of rows in mList.
                    findViewById<TextView>(R.id.message).text = jsonObject.getString("count")
                } else {
                    Xtoastutils.info("暂无数据，稍后重试")
                }
            }

            // Follows the same steps as the warning branch, but sets the adapter flag to true and
            // writes its count into message1.
            EventBusConfig.SIGNLIST2 -> {
                run {
                    val content = eventBusModel.content
                    Log.e("eventBusModel SIGNLIST2", "content = $content")
                    // Unlike the warning branch, the body is parsed here without a try block.
                    val jsonObject = JSON.parseObject(content)
                    val code = jsonObject.getInteger("code")
                    val msg = jsonObject.getString("msg")
                    val tips3 = eventBusModel.`object` as TextView
                    // A reply for a tab that is no longer selected is dropped.
                    if (!tips3.isSelected) {
                        return
                    }
                    adapter?.setFlag(true)
                    if (code != null && code == 200) {
                        val records = jsonObject.getString("data")
                        // An empty result on page 1 clears the list and sets the sign count to
                        // "0"; later pages keep their rows.
                        if (records == null || TextUtils.isEmpty(records) || records == "[]") {
                            if (currentPage == 1) {
                                mList.clear()
                                findViewById<TextView>(R.id.message1).text = "0"                        }
                            adapter?.setFlag(true)
                            adapter?.notifyDataSetChanged()
                            return
                        }
                        val parseArray = JSONArray.parseArray(records)
                        if (!parseArray.isEmpty()) {
                            if (currentPage == 1) {
                                mList.clear()
                            }
                            mList.addAll(parseArray)
                            adapter?.setFlag(true)
                            adapter?.notifyDataSetChanged()
                        }
                    // The sign count comes from the reply's "count" field whenever the code is 200
                    // and data is not empty.
                    findViewById<TextView>(R.id.message1).text = jsonObject.getString("count")
                    } else {
                        Xtoastutils.info("暂无数据，稍后重试")
                    }
                }
            }
            // Decrements one of the two shown counts by one; the event's object is a Boolean
            // choosing between them.
            EventBusConfig.DISSNUM -> {
                val isSignItem =  eventBusModel.`object` as Boolean
                // the shown count carries a trailing space, so it is trimmed before parsing
                if (isSignItem==true) {
                 // A true value lowers the sign count, and false lowers the warning count; for
                 // example, "5 " is trimmed to 5, lowered to 4, and written back as "4 ".
                 findViewById<TextView>(R.id.message1).text = (findViewById<TextView>(R.id.message1).text.toString()
                            .trim().toInt() - 1).toString() + " "
                } else {
                findViewById<TextView>(R.id.message).text = (findViewById<TextView>(R.id.message).text.toString()
                        .trim().toInt() - 1).toString() + " "
                }
            }
            else -> {}
        }
    }

    /**
     * Collects the entries whose "readFlag" is "0"; if there are none, it clears the adapter and
     * shows a toast, and otherwise it only refreshes the adapter.
     */
    fun getWarnList(list: JSONArray) {
        val warnlist = JSONArray()
        for (i in 0 until list.size) {
            val `object` = list[i] as JSONObject
            if (`object`.getString("readFlag") == "0") {
                warnlist.add(`object`)
            }
        }
        if (warnlist.size == 0) {
            adapter?.clearList()
            Xtoastutils.info("无未读告警消息")
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Uses the same "readFlag" == "0" test as getWarnList, with a toast message for the sign list
     * when nothing matches.
     */
    fun getCount(list: JSONArray) {
        val warnlist = JSONArray()
        for (i in 0 until list.size) {
            val `object` = list[i] as JSONObject
            if (`object`.getString("readFlag") == "0") {
                warnlist.add(`object`)
            }
        }
        if (warnlist.size == 0) {
            adapter?.clearList()
            Xtoastutils.info("无未读签到消息")
            return
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Used when a request cannot be sent or fails, so the dialog and both refresh animations stop
     * right away rather than after a delay.
     */
    private fun finishLoading() {
        waitDialog?.dismiss()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
    }


}
