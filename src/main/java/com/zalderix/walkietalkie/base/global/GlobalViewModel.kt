/*
 * Application-wide singleton that holds observable state for the current room, the user, the talk
 * status, loading and network flags, home page data and an outgoing byte queue. Each private
 * MutableLiveData backs a public read-only LiveData, and only the matching setter writes it.
 * Setters that use postValue may be called from any thread and reach observers later on the main
 * thread; those that assign value must run on the main thread and notify at once. Plain vars such
 * as currentRoomid are not observable, and the getters at the end read from App.appDetailInfo.
 */
package com.zalderix.walkietalkie.base.global

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.App
import com.zalderix.police.View.editmenu.FunctionItem
import com.zalderix.walkietalkie.mainpage.bean.HomeCardInfo
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.bean.UserInfo
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import java.util.concurrent.LinkedBlockingQueue

/**
 * Being a Kotlin object, this ViewModel is never owned by a ViewModelStore, so its state lives as
 * long as the process.
 */
@SuppressLint("StaticFieldLeak")
object GlobalViewModel : ViewModel() {
    private val _roomItem = MutableLiveData<RoomItem?>()
    /**
     * Unlike most fields here, this is exposed as MutableLiveData, so callers can also write it
     * directly without going through setRoomItem or clearRoomItem.
     */
    val roomItem: MutableLiveData<RoomItem?> = _roomItem

    private val _isManger = MutableLiveData(false)
    val isManger: LiveData<Boolean> = _isManger

    private val _pageState = MutableLiveData(false)
    val pageState: LiveData<Boolean> = _pageState

    //用户信息
    private val _userInfo = MutableLiveData<UserInfo>()
    /**
     * Has no initial value, so observers receive nothing until setUserInfo is first called.
     */
    val userInfo: LiveData<UserInfo> = _userInfo

    //喊话状态
    private val _Speacking = MutableLiveData(false)
    val speacking: LiveData<Boolean> = _Speacking

    //接收状态
    private val _isReceive = MutableLiveData(false)
    val isReceive: LiveData<Boolean> = _isReceive

    //全局loading
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    //网络监听状态
    private val _netWortListen = MutableLiveData(true)
    val netWortListen: LiveData<Boolean> = _netWortListen

    //当前喊话人的号码
    private val _currentSpeackPhone = MutableLiveData("-")
    /**
     * Starts as "-" so a display has text before any number is posted; the receive number below
     * follows the same rule.
     */
    val currentSpeackPhone: LiveData<String> = _currentSpeackPhone

    //当前接收人的号码
    private val _currentReceiveSpeackPhone = MutableLiveData("-")
    val currentReceiveSpeackPhone: LiveData<String> = _currentReceiveSpeackPhone

    //主页卡片信息
    private val _homeCardInfo = MutableLiveData<HomeCardInfo>()
    val homeCardInfo: LiveData<HomeCardInfo> = _homeCardInfo

    //当前房间号
    var currentRoomid: String? = ""

    //当前喊话人的名字
    var currentSpeackName = "-"

    //当前接收人的名字
    var currentReceiveSpeackName = "-"

    //离开房间状态
    private val _leaveTheRoom = MutableLiveData(false)
    val leaveTheRoom: LiveData<Boolean> = _leaveTheRoom

    //屏幕状态
    private val _screenState = MutableLiveData(false)
    val screenState: LiveData<Boolean> = _screenState

    //刷新房间主页状态
    private val _homeRommItemState = MutableLiveData<List<Long>>()
    val homeRommItemState: LiveData<List<Long>> = _homeRommItemState

    //卡片一的相关数据
    private val _cardOneInfo = MutableLiveData<CardOneInfo>()
    val cardOneInfo: LiveData<CardOneInfo> = _cardOneInfo

    //名单列表
    var jy_list = mutableListOf<String>()

    //这里刷新人员列表的
    private val _plistBeans = MutableLiveData<List<PlistBean>>()
    val plistBeans: LiveData<List<PlistBean>> = _plistBeans

    //这里刷新人员位置
    private val _latLng = MutableLiveData<LatLng>()
    val latLng: LiveData<LatLng> = _latLng

    //首页菜单
    private val _homeMenu = MutableLiveData<List<FunctionItem>>()
    val homeMenu: LiveData<List<FunctionItem>> = _homeMenu

    //待发送的字节数据队列
    var out_byte = LinkedBlockingQueue<ByteArray>()
    /**
     * Each assignment posts the new value to globalLiveData. Because postValue keeps only the
     * latest pending value, setting 1 and then 2 from a background thread before the main thread
     * runs may deliver only 2 to observers.
     */
    var globalVariable = 0
        set(value) {
            field = value
            globalLiveData.postValue(globalVariable)
        }
    val globalLiveData = MutableLiveData<Int>()

    //修改当前房间
    fun setRoomItem(roomItem: RoomItem) {
        // Assigns value directly, so this must be called on the main thread, and observers see the
        // room immediately.
        _roomItem.value = roomItem
    }

    fun clearRoomItem() {
        _roomItem.value = null
    }

    //修改是否是管理员
    fun setIsManger(state: Boolean) {
        _isManger.postValue(state)
    }

    fun setPageState(state: Boolean) {
        _pageState.postValue(state)
    }

    //修改用户信息
    fun setUserInfo(info: UserInfo) {
        // GlobalFun.setUserInfo runs synchronously on the calling thread, while observers get the
        // info later through postValue.
        GlobalFun.setUserInfo(info)
        _userInfo.postValue(info)
    }

    //修改喊话信息
    fun setSpeacking(state: Boolean) {
        _Speacking.postValue(state)
    }

    //修改接收状态
    fun setIsReceive(state: Boolean) {
        _isReceive.postValue(state)
    }

    //修改是否加载
    fun setLoading(state: Boolean) {
        _loading.postValue(state)
    }

    //修改网络监听状态
    fun setnetWortListen(state: Boolean) {
        _netWortListen.postValue(state)
    }

    //修改当前喊话人的号码
    fun setCurrentSpeackPhone(phone: String) {
        _currentSpeackPhone.postValue(phone)
    }

    //修改当前接收人的号码
    fun setCurrentReceiveSpeackPhone(phone: String) {
        _currentReceiveSpeackPhone.postValue(phone)
    }

    fun setHomeCardInfo(info: HomeCardInfo) {
        _homeCardInfo.postValue(info)
    }

    @Synchronized
    fun setLeaveTheRoom(flag: Boolean) {
        _leaveTheRoom.postValue(flag)
    }

    @Synchronized
    fun setScreenState(flag: Boolean) {
        // Unlike the posting setters, this uses value, so it must be called on the main thread
        // even though it holds the lock.
        _screenState.value = flag
    }

    fun sethomeRommItemState(state: List<Long>) {
        // Uses value, so it must run on the main thread; setCardOneInfo follows the same rule.
        _homeRommItemState.value = state
    }

    fun setCardOneInfo(info: CardOneInfo) {
        _cardOneInfo.value = info
    }

    fun setplistBeans(beans: List<PlistBean>) {
        // Logs at error level on every refresh.
        LogUtils.e("刷新人员列表")
        _plistBeans.postValue(beans)
    }

    fun setlatLng(latLng: LatLng) {
        _latLng.postValue(latLng)
    }

    fun setHomeMenu(menu: List<FunctionItem>) {
        _homeMenu.postValue(menu)
    }

    //这里一些app的基础信息
    //logo
    fun getAppIcon(): Int {
        // Each of these getters reads App.appDetailInfo on every call and caches nothing.
        return App.appDetailInfo.appIcon
    }

    //关于我们图片
    fun getAboutUsImage(): Int {
        return App.appDetailInfo.aboutUsImg
    }

    //关于我们logo
    fun getAboutUsLogoImage(): Int {
        return App.appDetailInfo.aboutUsLog
    }

    //关于我们下载app图片
    fun getDownLoadImage(): Int {
        return App.appDetailInfo.aboutUsDownLoadImage
    }

    //返回apk上传的filltype
    fun getAppUploadType(): String {
        return App.appDetailInfo.appUploadType
    }
}
