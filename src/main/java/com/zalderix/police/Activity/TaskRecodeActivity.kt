/*
 * Shows a paged list of server records, either task records or recharge records depending on the
 * jumpType extra. initDatas picks the record type and requests the first page. postTaskQuest
 * encrypts the page query, posts it asynchronously with OkHttp, decrypts the reply and hands the
 * plain JSON back through EventBus instead of touching views from the network thread.
 * onEventMainThread parses that JSON on the main thread and clears or appends to mList, which
 * feeds the adapter. Pull-to-refresh and load-more change currentPage before requesting again, so
 * that counter is the state tying each request to how its reply updates the list.
 */
package com.zalderix.police.Activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zalderix.police.Adapter.TaskRecodeRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.EmptyRecyclerView
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil

import java.io.IOException
import java.net.SocketTimeoutException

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

class TaskRecodeActivity : BaseActivity() {

    /**
     * Page number sent with each request; on page 1 the reply replaces the list, and on any higher
     * page it appends. Refresh resets it and load-more increments it, so two load-mores after
     * opening request page 3.
     */
    private var currentPage=1
    /**
     * Rows shown by the adapter; it is only cleared and appended in place, never reassigned, so
     * the instance given to the adapter in initView stays the one being filled.
     */
    private var mList= JSONArray()
    private var adapter: TaskRecodeRecyAdapter?=null
    /**
     * Value of the jumpType extra; only the exact string task selects task records, and anything
     * else, including null, selects recharge records.
     */
    private var intentFlag:String?=null

    override fun initDatas() {
        intentFlag=intent.getStringExtra("jumpType")
        if (intentFlag=="task"){
            findViewById<MyTitleBar>(R.id.titlebar).setTitle("任务记录")
            postTaskQuest(EventBusConfig.TASKRECODER)
        }else{
            findViewById<MyTitleBar>(R.id.titlebar).setTitle("充值记录")
            postTaskQuest(EventBusConfig.CHRAGERECODER)
        }
    }

    //任务记录、充值查询
    private fun postTaskQuest( taskrecoder:EventBusConfig){
        waitDialog?.show()
        val openid = Sputils.get("openid","")
        val client = OkHttpClient()
        val jsonObject= JSONObject()
        jsonObject["userId"]=openid
        jsonObject["page"]=currentPage.toString()
        jsonObject["pageSize"]="10"
        // commitDataEncode returns an array whose second element is sent as form field a and whose
        // first element is sent as field b; keep this pairing if either side changes.
        val contentArry=Utils.commitDataEncode(this,jsonObject.toJSONString())
        // Line separators are stripped from both parts so each form value goes out as a single
        // line.
        val body: RequestBody = FormBody.Builder()
            .add("a",contentArry[1].replace(System.getProperty("line.separator")!!.toRegex(),""))
            .add("b",contentArry[0].replace(System.getProperty("line.separator")!!.toRegex(),""))
            .build()
        val  url = if(taskrecoder== EventBusConfig.TASKRECODER){
                 Constant.taskRecoder
            }else{
                 Constant.chargeRecoder
            }
        // The token header is read from MMKV under singletoken; the cast assumes a String is
        // stored there.
        val request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken","") as String)
            .url(url)
            .post(body)
            .build()
        // enqueue runs the call off the main thread and invokes these callbacks on an OkHttp
        // worker thread, so dialog and view work must go through runOnUiThread or EventBus.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                try {
                    this@TaskRecodeActivity.runOnUiThread {
                        if (waitDialog!=null && waitDialog!!.isShowing){
                            waitDialog?.dismiss()
                        }
                        // A timeout gets its own message; any other failure gets a general one.
                        if (e is SocketTimeoutException || e.cause is SocketTimeoutException){
                            Xtoastutils.info("网络请求超时，请检查网络连接")
                        }else{
                            Xtoastutils.info("请求失败，请稍后重试)")
                        }
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            override fun onResponse(call: Call, response: Response) {
                try {
                    // The reply is a JSON object with fields a and b. Field a, stripped of line
                    // separators, goes to Rsautils.decryptByPublicKey, and the result is used as
                    // the key for Aes.desEncrypt over b, giving the plain JSON text.
                    val string = response.body!!.string()
                    val parseObject = JSON.parseObject(string)
                    val str1 = parseObject.getString("a").replace(System.getProperty("line.separator")!!.toRegex(),"")
                    val str2 = parseObject.getString("b").trim()
                    val str = str2.replace(System.getProperty("line.separator")!!.toRegex(),"")
                    val keyString= Rsautils.decryptByPublicKey(str1)
                    val content = Aes.desEncrypt(str, keyString).trim()
                    // Success is delivered as an EventBusModel tagged with the requested type; the
                    // subscriber dismisses the wait dialog, not this callback.
                    EventBus.getDefault().post(EventBusModel(taskrecoder,content))
                } catch (e: Exception) {
                    this@TaskRecodeActivity.runOnUiThread {
                        if (waitDialog!=null && waitDialog!!.isShowing){
                            waitDialog?.dismiss()
                        }
                        Xtoastutils.info("请求失败，请稍后重试")
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Login state is checked each time the screen returns to the foreground.
        Utils.checkIsloginUser(this,false)
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Refresh goes back to page 1 so the reply replaces the list instead of appending to
            // it.
            currentPage=1
            if (intentFlag=="task"){
                postTaskQuest(EventBusConfig.TASKRECODER)
            }else{
                postTaskQuest(EventBusConfig.CHRAGERECODER)
            }
            // The refresh indicator closes after a fixed 1000 ms, regardless of when the request
            // finishes.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(1000);
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener {
            // Load-more asks for the next page, and that page's rows are appended.
            currentPage+=1
            if (intentFlag=="task"){
                postTaskQuest(EventBusConfig.TASKRECODER)
            }else{
                postTaskQuest(EventBusConfig.CHRAGERECODER)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore(1000);
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration is needed for onEventMainThread to receive the decrypted replies.
        setRegisteredEventBus(true)
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("积分记录")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                this@TaskRecodeActivity.finish()
            }
        })
        val context=this
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(context))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(context))
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<EmptyRecyclerView>(R.id.recyclerview).setLayoutManager(manager)
        adapter=TaskRecodeRecyAdapter(mList,this)
        findViewById<TextView>(R.id.noData).text="暂无数据"
        findViewById<EmptyRecyclerView>(R.id.recyclerview).setEmptyView(findViewById<FrameLayout>(R.id.empty))
        findViewById<EmptyRecyclerView>(R.id.recyclerview).setAdapter(adapter)
    }

    /**
     * Runs on the main thread for every EventBusModel posted, so the when on type ignores events
     * of other types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        // The wait dialog closes 500 ms later whichever branch runs, including when content is
        // empty or the code is not 200.
        Handler().postDelayed({
            if (waitDialog!=null && waitDialog!!.isShowing){
                waitDialog?.dismiss()
            }
        },500)
        when (eventBusModel.type){
            EventBusConfig.TASKRECODER->{//任务记录
                val content=eventBusModel.content
                if (!TextUtils.isEmpty(content)){
                    val parseObject = JSON.parseObject(content)
                    val code= parseObject.getInteger("code")
                    val msg=parseObject.getString("msg")
                    // Only code 200 touches the list; any other code shows msg, which reads null
                    // if that field is absent.
                    if (code!=null && code==200){
                        val messageinfo=parseObject.getString("content")
                        // A reply without content leaves the list unchanged.
                        if (!TextUtils.isEmpty(messageinfo)){
                            val messageArry=JSON.parseArray(messageinfo)
                            if (currentPage==1){
                                mList.clear()
                            }
                            mList.addAll(messageArry)
                            // The task branch passes false to setFlag and the recharge branch
                            // passes true, each time after merging rows.
                            adapter?.setFlag(false)
                        }
                    }else{
                       Xtoastutils.info(""+msg)
                    }
                }
            }

            // Handled the same way as task records, except for the flag passed to the adapter.
            EventBusConfig.CHRAGERECODER->{//充值记录
                val content=eventBusModel.content
                if (!TextUtils.isEmpty(content)){
                    val parseObject = JSON.parseObject(content)
                    val code= parseObject.getInteger("code")
                    val msg=parseObject.getString("msg")
                    if (code!=null && code==200){
                        val messageinfo=parseObject.getString("content")
                        if (!TextUtils.isEmpty(messageinfo)){
                            val messageArry=JSON.parseArray(messageinfo)
                            if (currentPage==1){
                                mList.clear()
                            }
                            mList.addAll(messageArry)
                            adapter?.setFlag(true)
                        }
                    }else{
                        Xtoastutils.info(""+msg)
                    }
                }

            }
            else -> {}
        }

    }
    /**
     * Supplies the layout resource for this screen.
     */
    override fun initLayout(): Int {
        return R.layout.activity_task_recode
    }

}
