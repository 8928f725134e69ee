/*
 * Drives the phone-number login and room actions of the main page: it requests SMS codes, logs in
 * with them, checks the follow-up registration, updates room labels, checks room passwords, and
 * joins or searches rooms. Most actions launch in viewModelScope and collect a Flow from the
 * MainPageInterface repository, turning GlobalViewModel's loading flag on at the start and off on
 * a reply or error. Two requests go straight through OkHttp instead. Results leave as toasts, as
 * values in App.mmkv and LoginUtils, and as LiveEventBus posts that the screens listen for. Order
 * matters: verifyCode stores the "singletoken" that loginDj's request sends, and loginDj's success
 * sets the "isLogin" flag that checkImei reads.
 */
package com.zalderix.walkietalkie.mainpage.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.walkietalkie.base.BaseViewModel
import com.zalderix.walkietalkie.base.audio.bean.AppDetailInfo
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.utils.JoinRoomCallback
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.bean.UserInfo
import com.zalderix.walkietalkie.mainpage.repository.MainPageInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The repository is the only constructor dependency, so every call that goes through resource can
 * be swapped with it; loginDj and updateLabelOkhttp bypass it and build their own OkHttpClient per
 * call.
 */
class MainViewModel constructor(private val resource: MainPageInterface) : BaseViewModel() {
    /**
     * Returns at once; the outcome arrives later as a LiveEventBus post or a toast. list needs at
     * least two entries, or verifyCodeBlock's catch ends the loading with a retry toast.
     */
    fun verifyCode(list: MutableList<String>, act: Activity, type: Int) {
        viewModelScope.launch { verifyCodeBlock(list,act) }
    }

    /**
     * The SMS-code login (2897): list is Utils.dataencode(phone, code, "login"), sent as a = [1],
     * b = [0]. The reply is opened by GlobalFun.decodeYZM. On code 200 the session token is kept
     * under "singletoken" (where LoginUtils and the registerInfo requests read it), the phone and
     * the reply in LoginUtils, the login profile by LoginUtils.keepLogin (as the splash and the
     * police login keep theirs), the menu's links by putCallUrl; then the reply goes to the login
     * screen ("jsonObject"), which checks the guard-post registration and goes on with loginDj
     * (or opens the registration form). Any other code shows its message and ends the loading.
     */
    private suspend fun verifyCodeBlock(list: MutableList<String>, act: Activity) {
        try {
            var key = list[1]
            var content = list[0]
            // Removes every occurrence of the platform line separator (used as a regex) from both
            // encoded parts, so each is sent as a single line.
            key = key.replace(System.getProperty("line.separator").toRegex(), "")
            content = content.replace(System.getProperty("line.separator").toRegex(), "")
            resource.verifyCode(key, content)
                .onStart {
                    // The loading starts when collection begins, and the success branch below
                    // leaves it on; only the failure branch and the catch turn it off here.
                    GlobalViewModel.setLoading(true)
                }
                .collectLatest {
                    val json = it.jsonObject
                    if (it.code == "200") {
                        // A missing token gives null, which TextUtils.isEmpty treats as empty, so
                        // an earlier stored token is kept rather than overwritten.
                        val token = json.getString("token")
                        if (!TextUtils.isEmpty(token)) {
                            App.mmkv.putString("singletoken", token)
                        }
                        // A reply without "phone" stores "" in both GlobalFun.phone and
                        // LoginUtils.userPhone, replacing any number kept by getCode.
                        val phone = json.getString("phone") ?: ""
                        GlobalFun.phone = phone
                        LoginUtils.userPhone = phone
                        // the login profile (requestCode: the account's certification status)
                        LoginUtils.keepLogin(act, json, json.getIntValue("requestCode"))
                        // The whole reply is kept, so later steps that read
                        // LoginUtils.codeBackBean see this login rather than the earlier code
                        // request.
                        LoginUtils.codeBackBean = it
                        // "menu" arrives as a JSON string inside the reply; when it is absent, ""
                        // is passed and putCallUrl does nothing.
                        putCallUrl(json.getString("menu") ?: "")
                        // Posted only after the token, phone and profile are stored, so the
                        // listener reads the updated values.
                        LiveEventBus.get("jsonObject", JSONObject::class.java).post(json)
                    } else {
                        GlobalViewModel.setLoading(false)
                        GlobalFun.Toast(if (TextUtils.isEmpty(it.message)) "登录失败，请稍后再试" else it.message)
                        // The failing reply code is handed to "go_login" listeners after the
                        // loading is cleared and the message is shown.
                        LiveEventBus.get("go_login", String::class.java).post(it.code)
                    }
                }
        } catch (e: Exception) {
            // Parse errors, a missing list entry and errors thrown through the flow all end here
            // with a generic retry toast.
            GlobalViewModel.setLoading(false)
            GlobalFun.Toast("请稍后再试！")
            LogUtils.e("verifyCode", e.message)
        }
    }
    /**
     * Reads two optional sections of the menu JSON into MMKV: the first "Tcgg" entry's callUrl
     * goes under "newyearurl", and "kjgg"'s url and available go under "openAppImg" and
     * "available". For example, {"Tcgg":[{"callUrl":"u"}],"kjgg":{"url":"i","available":"1"}}
     * stores u, i and "1". Any exception is swallowed, so a bad menu never fails the login; an
     * exception in the Tcgg part also skips kjgg.
     */
    private fun putCallUrl(menu: String) {
        try {
            if (!TextUtils.isEmpty(menu)) {
                val jsonObject = JSON.parseObject(menu)
                // getString returns an array value as its JSON text, which parseArray then reads
                // back.
                var tcggstr = jsonObject.getString("Tcgg")

                if (!TextUtils.isEmpty(tcggstr)) {
                    val tcggarray = JSON.parseArray(tcggstr)
                    if (tcggarray != null && tcggarray.size > 0) {
                        // Only the first array entry counts; any further entries are ignored.
                        val tcggobj = JSON.parseObject(tcggarray.get(0).toString())
                        val callUrl = tcggobj.getString("callUrl")
                        App.mmkv.putString("newyearurl", callUrl)
                    }
                }

                var kjggstr = jsonObject.getString("kjgg")
                if (!TextUtils.isEmpty(kjggstr)) {
                    val kjggobj = JSON.parseObject(kjggstr)
                    if (kjggobj != null) {
                        // A missing "url" or "available" key makes get return null, and toString
                        // then throws, so neither of the two values is written.
                        val url = kjggobj.get("url").toString()
                        val available = kjggobj.get("available").toString()
                        App.mmkv.putString("openAppImg", url)
                        App.mmkv.putString("available", available)
                        LogUtils.dTag("开机广告", "后台返回" + url + "是否显示" + available)
                    }
                }
            }
        } catch (e: Exception) { }
    }
    /**
     * Asks the server to send a login code for phone. The reply's status picks a rejection toast;
     * otherwise it stores the phone, the reply and the code, and may go straight on into a
     * LoginUtils login depending on the active tab.
     */
    fun getCode(phone: String) {
        try {
            viewModelScope.launch {
                try {
                    // Cleared before the request, so a failed or rejected request cannot leave an
                    // earlier code in place.
                    App.mmkv.putString("smsCode", null)//获取前清掉验证码
                    val list = Utils.sendSms(App.getInstance(), phone, null, "1")
                    // Utils.sendSms must return at least two entries: index 0 is the message and
                    // index 1 is the code. A shorter list throws and is handled by the inner
                    // catch.
                    var key = list[1]
                    var content=list[0]
                    key = key.replace(System.getProperty("line.separator").toRegex(), "")
                    content = content.replace(System.getProperty("line.separator").toRegex(), "")
                    resource.sendMSG(key,content)
                        .onStart {
                            GlobalViewModel.setLoading(true)
                            // Reset at the start, so a rejected or failed request leaves no
                            // earlier reply behind.
                            LoginUtils.codeBackBean = null
                        }
                        .collectLatest {
                            // The loading ends on every reply, whatever its status.
                            GlobalViewModel.setLoading(false)
                            // The reply itself carries the send report (status, msisdn, SMScode).
                            run {
                                val codeobj = it
                                LogUtils.dTag("BaseResponse", codeobj)
                                // Statuses "2" to "5" are rejections with their own toasts, and
                                // any other non-empty status counts as accepted. An empty status
                                // does nothing: no toast and no stored state.
                                if (!TextUtils.isEmpty(codeobj.status)){
                                    if (codeobj.status.equals("2")){
                                        GlobalFun.Toast("号码异常，无法进入")
                                    }else if (codeobj.status.equals("3")){
                                        // queryTime is shown as the end of the mute period.
                                        GlobalFun.Toast("账号已禁言，禁言到${codeobj.queryTime}")
                                    }else if (codeobj.status.equals("4")){
                                        GlobalFun.Toast("号码已停机")
                                    }else if (codeobj.status.equals("5")){
                                        GlobalFun.Toast("该号码不存在")
                                    } else {
                                        // The phone is taken from the reply's msisdn (passed
                                        // through GlobalFun.stringUtilSp), not from the phone
                                        // argument.
                                        GlobalFun.phone=GlobalFun.stringUtilSp(codeobj.msisdn)
                                        LoginUtils.userPhone= GlobalFun.phone
                                        // Time of this code, in epoch milliseconds.
                                        LoginUtils.cacheCodeTime=System.currentTimeMillis()
                                        LoginUtils.codeBackBean=codeobj
                                        LogUtils.dTag("codeobj:", it)
                                        //更新验证码
                                        if (!TextUtils.isEmpty(codeobj.SMScode) && codeobj.SMScode!=App.getInstance().getString(R.string.ncxt_not_code) ){
                                            GlobalFun.Toast("验证码获取成功！")
                                            // Stored as phone=code=code; for example, phone p and
                                            // code 1234 give "p=1234=code".
                                            App.mmkv.putString("smsCode", GlobalFun.phone+ "="+codeobj.SMScode+"=code")
                                            // Tab 1 and the "isLoginFromSearchNear" flag lead to
                                            // loginjsondatato1, and tab 2 leads to
                                            // loginjsondatato2; otherwise only the code is stored.
                                            // Each call passes type 2, the current avatar or "",
                                            // and the user name, falling back to the phone.
                                            if (LoginUtils.isLoingTab==1){
                                                LoginUtils.loginjsondatato1(
                                                    LoginUtils.userPhone?:""
                                                    ,
                                                    LoginUtils.codeBackBean
                                                    ?:CodeBackBean()
                                                    ,2,GlobalViewModel.userInfo.value?.imagesrc?:""
                                                    ,GlobalViewModel.userInfo.value?.userName?:LoginUtils.userPhone?:"")
                                            }else if (LoginUtils.isLoingTab==2){
                                                LoginUtils.loginjsondatato2(
                                                    LoginUtils.userPhone?:""
                                                    ,
                                                    LoginUtils.codeBackBean
                                                        ?:CodeBackBean()
                                                    ,2,GlobalViewModel.userInfo.value?.imagesrc?:""
                                                    ,GlobalViewModel.userInfo.value?.userName?:LoginUtils.userPhone?:"")
                                            }else if (App.mmkv.getBoolean("isLoginFromSearchNear",false)){
                                                LoginUtils.loginjsondatato1(
                                                    LoginUtils.userPhone?:""
                                                    ,
                                                    LoginUtils.codeBackBean
                                                        ?:CodeBackBean()
                                                    ,2,GlobalViewModel.userInfo.value?.imagesrc?:""
                                                    ,GlobalViewModel.userInfo.value?.userName?:LoginUtils.userPhone?:"")
                                            }

                                        }else{
                                            GlobalFun.Toast(App.getInstance().getString(R.string.ncxt_not_code))
                                        }
                                        // Runs for every accepted status, whether or not a code
                                        // arrived.
                                        App.updatependingarr()
                                    }
                                }
                            }
                        }
                } catch (e: Exception) {
                    // Rethrown, so cancelling viewModelScope is not reported as a failed request.
                    if (e is CancellationException) throw e
                    GlobalViewModel.setLoading(false)
                    GlobalFun.Toast("请稍后再试！")
                    e.stackTrace }
            }
        } catch (e: Exception) {
            e.stackTrace
            GlobalFun.Toast("请稍后再试！"+e.message)}
    }
    /**
     * Same flow as getCode, but the phone is encoded by Utils.sendSmsPay with type. Only a
     * BaseResponse.Success reply is handled; other replies just end the loading.
     */
    fun getCodePAYI(phone: String,type:Int) {
        try {
            viewModelScope.launch {
                try {
                    App.mmkv.putString("smsCode", null)//获取前清掉验证码
                    val list = Utils.sendSmsPay(App.getInstance(), phone, null, "1", type)
                    var key = list[1]
                    var content=list[0]
                    key = key.replace(System.getProperty("line.separator").toRegex(), "")
                    content = content.replace(System.getProperty("line.separator").toRegex(), "")
                    resource.sendMSG(key,content)
                        .onStart {
                            GlobalViewModel.setLoading(true)
                        }
                        .collectLatest {
                            GlobalViewModel.setLoading(false)
                            if (it is BaseResponse.Success<*>) {
                                var codeobj =it.data
                                LogUtils.dTag("BaseResponse", codeobj)
                                // A data value of "ok" means no code was sent. Any other value is
                                // stored as the code, keyed by GlobalFun.phone rather than the
                                // phone argument; for example, data 1234 gives "phone=1234=code".
                                if (codeobj == "ok"){
                                    GlobalFun.Toast(App.getInstance().getString(R.string.ncxt_not_code))
                                }else{
                                    GlobalFun.Toast("验证码获取成功！")
                                    App.mmkv.putString("smsCode", GlobalFun.phone+ "="+codeobj.toString()+"=code")
                                }
                            }
                        }
                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    e.stackTrace }
            }
        } catch (e: Exception) {
            e.stackTrace
            GlobalFun.Toast("请稍后再试！"+e.message)}
    }
    /**
     * Repository version of the label update: the loading ends on every reply, and the success
     * toast appears only for BaseResponse.Success.
     */
    fun updateLabel(roomid:String,phone: String,label:String){
        try{
            viewModelScope.launch {
                resource.updateLabel(roomid,phone,label)
                .onStart {
                    GlobalViewModel.setLoading(true)
                }.collectLatest {
                    GlobalViewModel.setLoading(false)
                    if (it is BaseResponse.Success<*>) {
                        GlobalFun.Toast("修改成功")
                    }
                }
            }
        }catch (e:java.lang.Exception){e.stackTrace}
    }
    /**
     * Sends LoginUtils.userPhone (not the phone argument) to SIGNHOST/rel/registerInfo with the
     * stored token, and routes on the reply. A missing or "0" user_uid goes to "gotoChatPage" when
     * GlobalFun.isLogin is set, and to "gotoLogIn" otherwise. A user_state of "9" goes to
     * "gotoLogIn". Any other reply marks the login and calls hxgstartandjoinroom. The callbacks
     * run on OkHttp's own thread, not the main thread.
     */
    fun loginDj(phone: String,codeBackBean:CodeBackBean? , type:Int,touxiang:String,ptName:String,act:Activity) {
        LoginUtils.codeBackBean=codeBackBean
        val client = OkHttpClient()
        val formBuilder = FormBody.Builder()
        formBuilder.add("phoneNum", LoginUtils.userPhone)
        val formBody = formBuilder.build()
        // The token is the "singletoken" kept by verifyCodeBlock; if none was stored, "" is sent.
        val request = Request.Builder()
            .addHeader("token", App.mmkv.getString("singletoken", "")!!)
            .url(com.zalderix.police.okhttp.Constant.SIGNHOST + "/rel/registerInfo").post(formBody).build()
        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("BajaviewModelregisterInfo", e.message)
            }
            override fun onResponse(call: Call, response: Response) {
                val stringBody = response.body!!.string()
                try {
                    LogUtils.e("BajaviewModelregisterInfo", stringBody)
                    var jsonobj = JSON.parseObject(stringBody)
                    // fastjson returns null for a missing key, and the fallback turns that into
                    // "", so both cases take the same branch as "0".
                    val userid=jsonobj.getString("user_uid")?:""
                    if (TextUtils.isEmpty(userid) || userid=="0"){
                        if (GlobalFun.isLogin){
                            LogUtils.e("dfgdfgdffff===","12")
                            LiveEventBus.get<String>("gotoChatPage").post("")
                        }else {
                            LiveEventBus.get<String>("gotoLogIn").post("")
                        }
                    }else{
                        if (jsonobj.getString("user_state").equals("9")){
                            LogUtils.e("gotoLogIn","12.3123")
                            LiveEventBus.get<String>("gotoLogIn").post("")
                        }else{
                            // This flag is what checkImei later checks to decide whether to log in
                            // again.
                            if (App.mmkv.getBoolean("isLogin", false)==false){
                                App.mmkv.putBoolean("isLogin", true)
                            }
                            LoginUtils.hxgstartandjoinroom(act)
                        }
                    }

                } catch (e: Exception) {
                    LogUtils.e("BajaviewModelCatch!!!", e.message)
                }
            }
        })

    }
    /**
     * Overload that makes no request: it saves the avatar under "touPic" and "touxiang", sets a
     * new UserInfo built from the phone, avatar and ptName plus fixed values, and starts
     * hxgstartandjoinroom with the application instance. The last parameter only tells this
     * overload apart from the Activity one.
     */
    fun loginDj(phone: String,codeBackBean:CodeBackBean? , type:Int,touxiang:String,ptName:String,nouse:String) {
        App.mmkv.putString("touPic",touxiang)
        App.mmkv.putString("touxiang",touxiang)
        // Updates the avatar on the user object currently held, if any, before setUserInfo
        // replaces it.
        GlobalViewModel.userInfo.value?.imagesrc=touxiang
        LogUtils.e("ddsddsgotoLogIn", "22222====$touxiang")
        var userinfo =  UserInfo(
            0,
            1734592526508L,
            touxiang,
            phone,
            ptName,
            "1",
            1735395634680L,
            7,
            "",
            ""
        )
        GlobalViewModel.setUserInfo(userinfo)
        LoginUtils.hxgstartandjoinroom(App.getInstance())
    }
    /**
     * Direct OkHttp version of updateLabel against App.appDetailInfo.baseURL. A successful reply
     * is only logged, and the user sees a toast only on a timeout or an error.
     */
    fun updateLabelOkhttp(phone: String,roomid:String,label:String){
        try {
            // Returns early with a toast when either network check fails, so no request is built.
            if (!NetWorkUtils.isky(App.getInstance()) || NetWorkUtils.getapntype(App.getInstance())==NetWorkUtils.NONE) { Xtoastutils.toast("请先检查网络是否通畅！");return }
            val url: String = App.appDetailInfo.baseURL+ "/manage/updateLabel"
            val client = OkHttpClient()
            val formBodyxHead = FormBody.Builder()
                .add("phone",phone)
                .add("roomid",roomid)
                .add("label",label)
                .build()
            val request = Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken","")!!)
                .url(url).post(formBodyxHead).build()
            val call = client.newCall(request)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    GlobalFun.Toast("网络超时")
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val stringBody = response.body!!.string()
                        LogUtils.dTag("updateLabelOkhttp",stringBody)
                    } catch (e: Exception) {
                       GlobalFun.Toast(e.message?:"请稍后钟！")
                    }
                }
            })
        }catch (e:java.lang.Exception){e.printStackTrace()}
    }
    /**
     * With the "isLogin" flag set, re-encodes GlobalFun.phone with an empty code and "confirm" and
     * runs the same login as verifyCode; without it, sends the user to the login screen.
     */
    fun checkImei(first: String,strImei: String,activity: Activity) {
        if (App.mmkv.getBoolean("isLogin", false)) {
            var list = Utils.dataencode(activity, GlobalFun.phone, "", "confirm")
            loginRestart(list,activity,1)
        } else {
            LogUtils.e("gotoLogIn", "12")
            LiveEventBus.get<String>("gotoLogIn").post("")
        }
    }
    /**
     * Only forwards to verifyCode, so a restart goes through the same reply handling as a code
     * login.
     */
    fun loginRestart(list: MutableList<String>,act: Activity,type: Int) {
        verifyCode(list,act,type)
    }
    /**
     * Returns the repository flow without collecting it; the caller collects it and owns the
     * loading state.
     */
    suspend fun checkPassWords(pd: String, roomid: Long,tempName:String,type:Int): Flow<BaseResponse>{
        return resource.checkPassWord(pd,roomid,tempName,type)
    }
    /**
     * The check runs inside serverAwait, and the result reaches the caller only through
     * resultCallback.
     */
    fun checkPassWord(pd: String, roomid: Long, tempName: String, type: Int,resultCallback: (Boolean) -> Unit) {
        serverAwait{ checkPassWordBlock(pd,roomid,tempName,type,resultCallback)}
    }

    private suspend fun checkPassWordBlock(pd: String, roomid: Long, tempName: String, type: Int, resultCallback: (Boolean) -> Unit) {
        // The request object is built with this view model and invoked at once.
        CheckPassWordRequest(this, pd, roomid, tempName, type, resultCallback)()
    }
    /**
     * When App.canpush is set, the room goes to the "join_room" listeners and callback is not
     * called here; otherwise callback.onSuccess runs at once. An exception clears the loading.
     */
    fun joinRoom(item: RoomItem,callback: JoinRoomCallback) {
        try{
            if (App.canpush){
                LiveEventBus.get<RoomItem>("join_room").post(item)
            }else{
                callback.onSuccess ()
                LogUtils.e("sdasfaefawqw","进入房间room111111111111111111")
            }
        }catch (e:java.lang.Exception){
            GlobalViewModel.setLoading(false)
            e.printStackTrace()}
    }
    /**
     * joinRoomBlock is not a suspend function, so the launched coroutine runs the request straight
     * through and only moves the call off the caller's stack.
     */
    fun joinRoom(item: RoomItem) {
        viewModelScope.launch {
            joinRoomBlock(item)
        }
    }

    private fun joinRoomBlock(item: RoomItem) {
        JoinRoomRequest(item)()
    }
    /** The join page's paged list of all rooms, from [page] on. */
    fun finAdllByFlow(page: Int) = resource.finAdllByFlow(page)

    /** The join page's search over all rooms (no "my" filter); the reply, with its rooms, goes to the caller. */
    suspend fun searchText(text: String): Flow<BaseResponse> = resource.searchText(text, "").map(::roomList)

    /** The "my rooms" search: the rooms found go to the list ("roomItem"). */
    fun searchText(text: String,State:String) {
        // Only a reply with code 200 posts its rooms to "roomItem"; other codes and any exception
        // end without a post or a toast.
        viewModelScope.launch {
            try {
                resource.searchText(text,State)
                .collectLatest { if (it.code == 200) LiveEventBus.get<List<RoomItem>>("roomItem").post(roomList(it).data as List<RoomItem>) }
            } catch (e: Exception) { e.message }
        }
    }

    /** A found reply's data (the rooms' JSON) as RoomItems. */
    private fun roomList(response: BaseResponse) = response.apply {
        // Replaces data in place on the same response: a JSON array of two room objects becomes a
        // List<RoomItem> of size 2. Replies whose code is not 200 are returned unchanged.
        if (code == 200) data = Gson().fromJson<List<RoomItem>>(data.toString(), object : TypeToken<List<RoomItem>>() {}.type)
    }
    /**
     * Returns the repository flow for GlobalFun.phone without collecting it; nothing happens until
     * the caller collects.
     */
    suspend fun jsAndDestoryAllRoom(): Flow<BaseResponse>{
        return resource.jsAndDestoryAllRoom(GlobalFun.phone)
    }

}
