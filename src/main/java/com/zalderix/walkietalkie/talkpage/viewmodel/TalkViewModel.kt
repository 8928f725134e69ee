/*
 * Holds the talk page's screen state as LiveData (room-list switch, room password switch,
 * dual-talk switch and the room list) and turns screen calls into coroutines in viewModelScope
 * that reach the TalkInterface resource. Most request methods launch a coroutine and pass the work
 * to a suspend helper, while a few return the resource's Flow or result for the caller to collect.
 * The home card and the room card live in GlobalViewModel, so the card methods and both countdown
 * timers read the current room and speaker from there and write the card back. One timer drives
 * the user's own turn at the mic and the other a received turn, and each restores the idle room
 * card when it ends.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.walkietalkie.base.BaseViewModel
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.utils.Callback
import com.zalderix.walkietalkie.mainpage.bean.HomeCardInfo
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.repository.TalkInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
Talk页面ViewModel
 */
class TalkViewModel(internal val resource: TalkInterface) : BaseViewModel() {
    //房间的输入密码为空的开关标志
    private val _roomStateSwitchFlag = MutableLiveData<Boolean>(true)
    /**
     * Starts as true. createRoom reads it: true means an open room, and false or null means a
     * locked room that needs a password.
     */
    val roomStateSwitchFlag: LiveData<Boolean> get() = _roomStateSwitchFlag

    //房间管理的双讲开关
    private val _dwShare = MutableLiveData<Boolean>()

    //房间列表开关
    private val _switchFlag = MutableLiveData<Boolean>(true)
    val switchFlag: LiveData<Boolean>
        get() = _switchFlag
    val dwShare: LiveData<Boolean>
        get() = _dwShare

    private val _roomItemList = MutableLiveData<List<RoomItem>>() //房间列表
    val roomItemList: MutableLiveData<List<RoomItem>> get() = _roomItemList

    /**
     * 改变房间状态开关
     */
    fun changeRoomStateSwitchFlag(flag: Boolean) {
        // This uses setValue, so LiveData requires the call on the main thread, as in setdwShare
        // and changeSwitchFlag.
        _roomStateSwitchFlag.value = flag
    }

    //更新首页房间卡片信息
    fun updateHomePageCardInfo() {

        // Both names are null when no room card is set, and the template then prints "null".
        val roomName = GlobalViewModel.cardOneInfo.value?.roomName
        val speackerName = GlobalViewModel.cardOneInfo.value?.speackerName
        // trimIndent drops the blank first and last lines and the shared indent, so for speaker
        // "A" the text becomes "A" and "正在讲话...." on two lines.
        val micName = """
                         $speackerName
                         正在讲话....
                    """.trimIndent()
        val info =
            HomeCardInfo(speackerName, roomName, micName, R.mipmap.home_card1_ht)
        GlobalViewModel.setHomeCardInfo(info)
    }

    //未进入房间默认赋值，返回当前房间名称
    fun setHomeCardDefault() {
        val leaveTheRoomState = GlobalViewModel.leaveTheRoom.value
        // Only a value of exactly true shows the current room's name with the idle text. False or
        // null shows the not-entered placeholder with the create/join prompt.
        val currentRoomName = if (leaveTheRoomState == true) {
            GlobalViewModel.roomItem.value?.name
        } else {
            "还未进入房间"
        }
        val voiceStateName = if (leaveTheRoomState == true) {
            "空闲中..."
        } else {
            "创建/加入房间..."
        }

        val info =
            HomeCardInfo("", currentRoomName, voiceStateName, R.mipmap.home_card1_xm)
        LogUtils.e(
            "sdasfaefawqw",
            "房间setHomeCardDefault" + leaveTheRoomState + "," + currentRoomName + "," + voiceStateName + "------"
        )
        GlobalViewModel.setHomeCardInfo(info)
    }

    fun setdwShare(state: Boolean) {
        _dwShare.value = state
    }

    /**
     * 更新房间列表
     */
    fun setRoomItems(roomItems: List<RoomItem>) {
        // postValue lets callers on any thread update the list. If several posts arrive before the
        // main thread runs, only the last list is delivered.
        _roomItemList.postValue(roomItems)
    }

    fun changeSwitchFlag(flag: Boolean) {
        _switchFlag.value = flag
    }

    //更新用户头像
    fun updateImg(imgPtch: Bitmap, ptName: String, context: Context, label: String) {
        viewModelScope.launch {
            updateBitmapTask(imgPtch, context, label, ptName)
        }
    }

    /** The avatar picked in the police "mine" pages: the stored nickname and label go with it. */
    fun updateImg(imgPath: String, context: Context) =
        updateImg(imgPath, App.mmkv.getString("petname", "")!!, context, App.mmkv.getString("label", "")!!)

    fun updateImg(imgPtch: String, ptName: String, context: Context, label: String) {


        viewModelScope.launch {

            updateImgTask(imgPtch, context, label, ptName)


        }
    }

    //更新手台图片
    fun updatePtnameImg(tou: String, name: String, isShow: Boolean, label: String) {

        try {
            viewModelScope.launch {
                updatePtnameImgTask(tou, name, label, isShow)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    fun updatePtname(name: String) {
        viewModelScope.launch {
            try {
                // onStart runs before the first response is emitted. collectLatest cancels a
                // result handler that is still running when a newer value arrives. Any exception
                // from the flow is caught here and shows the busy toast.
                resource.createUser2(GlobalFun.phone,1, name).onStart {
                    updatePtnameStart()
                }.collectLatest {
                    updatePtnameResult(it)
                }
            } catch (e: Exception) {
                ToastUtils.showLong("系统繁忙,请稍后再试！")
                e.message
            }

        }
    }

    //获取房间列表
    fun getMyRoomAndJoined() {
        viewModelScope.launch {
            myRoomAndJoinedRequest()
        }
    }


    //删除房间列表
    suspend fun deleteMyRoomAndJoined(roomid: Long) =
        resource.deleteMyRoomAndJoined(roomid)


    fun createRoom(roomName: String, roomkey: String, callback: Callback) {
        try {
            // A null flag also counts as locked. Example: flag false with roomkey "" shows the
            // password toast and sends nothing. Flag true sends 0 and accepts an empty key.
            val switchStatu = (_roomStateSwitchFlag.value != true)  //false上锁房间 true开放房间

            if ((switchStatu && roomkey.isEmpty())) {
                ToastUtils.showLong("请给房间设置个密码吧")
                return
            }
            // The request is sent only when globalVariable is exactly 1. Any other value only
            // shows the network error toast.
            if (GlobalViewModel.globalVariable == 1) {
                viewModelScope.launch {
                    createRoomRequest(roomName,if (switchStatu) 1 else 0, roomkey, callback)
                }
            } else {
                ToastUtils.showLong("网络异常！")
            }
        } catch (e: Exception) {
            e.message
        }

    }

    //创建个人房间
    fun createmyRoom() {
        viewModelScope.launch {
            try {
                resource.createMyRoom()
                    .onStart {
                        createMyRoomOnStart()
                    }.collectLatest {
                        createMyRoomCollector(it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getRoomUserInfo(roomid: Long): Flow<BaseResponse> {
        try {
            // The no-network toast is only a warning. The resource's flow is returned either way,
            // and a failing network check is just printed.
            if (!NetWorkUtils.isky(App.getInstance()) || NetWorkUtils.getapntype(App.getInstance()) == NetWorkUtils.NONE) {
                Xtoastutils.toast("请先检查网络是否通畅！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resource.getRoomUserInfo(roomid)
    }

    suspend fun getOutTheRoomOffline(
        roomid: Long,
        userid: String,
        index: Int
    ) = resource.getOutTheRoomOffline(roomid, userid, index)

    fun isOwner(): Boolean {
        // This compares the current room's owner id with the logged-in phone held in GlobalFun.
        return (GlobalViewModel.roomItem.value?.ownerid).equals(GlobalFun.phone)
    }

    /**
     * Both timers are kept so that a new turn can cancel the running one before it starts its own.
     */
    var countDownTimer: CountDownTimer? = null
    var countDownTimer_Receive: CountDownTimer? = null

    /** The room card when nobody speaks: "-", "00:00", "空闲中" with the current room. */
    fun setCardOneInfoDefault() {
        val room = GlobalViewModel.roomItem.value
        GlobalViewModel.setCardOneInfo(CardOneInfo("-", "00:00", "空闲中", room?.name, room?.anothername))
    }

    /** Own turn at the mic: the card counts down [seconds] with the own name. */
    fun roomSpeackerDjs(seconds: Int) {
        // Cancelling first stops two countdowns from writing the room card at the same time.
        countDownTimer?.cancel()
        // The speaker lambda is read on every tick, so a name change in GlobalViewModel shows up
        // during the countdown.
        countDownTimer = speackerCountDown(seconds, "Speacking") { GlobalViewModel.currentSpeackName }.start()
    }

    /** Another member speaks: the card counts down [seconds] with that member's name. */
    fun roomSpeackerDjs_Receive(seconds: Int) {
        countDownTimer_Receive?.cancel()
        countDownTimer_Receive = speackerCountDown(seconds, "isReceive") { GlobalViewModel.currentReceiveSpeackName }.start()
    }

    /**
     * Ticks once a second with the time left ("mm:ss") while the stored [flag] ("Speacking" or
     * "isReceive") is still set; onFinish, at the end, when the flag goes off or when a caller ends
     * it early, stops the ticks and puts the idle card back.
     */
    private fun speackerCountDown(seconds: Int, flag: String, speacker: () -> String?) =
        object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is read from MMKV on each tick. A missing key counts as false, so the
                // countdown then ends at its first tick and the idle card returns.
                if (!App.mmkv.getBoolean(flag, false)) {
                    onFinish()
                    return
                }
                // Example: 75 seconds left gives 75/60 = 1 and 75%60 = 15, so the card shows
                // "01:15".
                val left = millisUntilFinished / 1000
                val room = GlobalViewModel.roomItem.value
                GlobalViewModel.setCardOneInfo(
                    CardOneInfo(speacker(), String.format("%02d:%02d", left / 60, left % 60), "正在讲话中", room?.name, room?.anothername)
                )
                // This runs after setCardOneInfo, so the home card reads the speaker and room that
                // were just written.
                updateHomePageCardInfo()
            }

            override fun onFinish() {
                // cancel is needed when onTick calls onFinish itself. Without it, the system timer
                // would keep ticking and calling onFinish again.
                cancel()
                setCardOneInfoDefault()
            }
        }

    var tempTxPtch: String? = null


    //记录fragment的类型
    var pageType: Int = -1

    var templist: List<RoomItem> = emptyList()


    fun giveaname() {
    }

    /**
     *
     *通话记录功能
     */

    //开启用户通话记录
    fun openVoiceHis(type: Int, roomid: Long) {
        // Failures in opening call history are only logged and never shown to the user.
        viewModelScope.launch {
            try {
                resource.openVoiceHis(type, roomid).onStart {
                    noopOpenVoiceHis()
                }.collectLatest {
                    postVoiceHisResult(it)

                }
            } catch (e: Exception) {
                LogUtils.e("fgdfasasdasdasdasd", "2" + e.message)
            }
        }
    }

    fun getVoiceHisState(roomids: String, resultCallback: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The helper reports the state through resultCallback, which runs inside this
            // coroutine.
            collectVoiceHisState(roomids, resultCallback)
        }
    }

    //获取用户通话记录
    fun getVoiceHis(roomids: String, page: Int, pageSize: Int) {
        viewModelScope.launch {
            try {
                LogUtils.e("jaskdbauajasd", "====" + page + "====" + pageSize)
                // If the flow emits again before loadVoiceHis finishes, collectLatest cancels the
                // earlier page handling. Errors are logged with the tag "4".
                resource.getVoiceHis(roomids, page, pageSize).collectLatest {
                    loadVoiceHis(it)

                }
            } catch (e: Exception) {
                LogUtils.e("fgdfasasdasdasdasd", "4" + e.message)
            }
        }
    }


}
