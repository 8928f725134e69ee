/*
 * The activity is the in-room push-to-talk screen. It hosts four pages in a non-swipeable pager,
 * switched by the top tab views and the bottom bar. A long press on the bottom bar's center button
 * posts a "roomId,0" talk request on "mic_state_1000". Releasing the button, or dragging far from
 * it, posts "roomId,1" and stops recording. Global LiveData and LiveEventBus events drive the
 * rest: card-info updates set the speaker banner, animation and notification, while the speaking
 * and receiving flags start and stop two one-second timers that rebuild that card info. The screen
 * also handles the one-key alarm, the sign-in POST, the incoming video-call dialog, avatar
 * cropping and app-update progress, and it removes its observeForever observers in onDestroy.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import cn.nodemedia.NodeCameraView
import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg
import com.lzf.easyfloat.EasyFloat
import com.permissionx.guolindev.PermissionX
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.zalderix.police.App
import com.zalderix.police.Moudle.UpdateInfo
import com.zalderix.police.R
import com.zalderix.police.Utils.CoordinateUtil
import com.zalderix.police.Utils.FileProvider
import com.zalderix.police.Utils.FileUtils
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.CustomProgressDialog
import com.zalderix.police.View.TabView
import com.zalderix.police.okhttp.Constant
import com.zalderix.police.okhttp.LogUtil
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.audio.AudioRecordClient
import com.zalderix.walkietalkie.base.audio.Command
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.service.CreateNotification
import com.zalderix.walkietalkie.base.service.GlobalService
import com.zalderix.walkietalkie.base.service.LocService
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom
import com.zalderix.walkietalkie.base.widget.NonSwipeableViewPager
import com.zalderix.walkietalkie.mainpage.AllRoomActivity
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.fragment.ChatHistoryFragment
import com.zalderix.walkietalkie.talkpage.fragment.DwFragment
import com.zalderix.walkietalkie.talkpage.fragment.FragmentNewMore
import com.zalderix.walkietalkie.talkpage.fragment.PListFragment
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import com.xuexiang.xui.widget.imageview.RadiusImageView
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.koin.androidx.viewmodel.ext.android.viewModel
import torvonor.iosdialog.widget.OneKeyAlarmInterface
import torvonor.iosdialog.widget.OnkeyAlarmDialog

/**
 *  @describe 推流房间
 */
class PushTalkRoomActivity : BaseActivity(), BottomNavigationBarRoom.onBottomNavClickListener, BottomNavigationBarRoom.onBottomCenterOnTouchListener,
    OnDownloadListener, OnButtonClickListener, View.OnClickListener, BottomNavigationBarRoom.onBottomCenterOnLongClickListener {
    /**
     * Index of the page currently shown. It is the position in fragments and in mTabViews, and
     * takes one of MEMBERLIST, HISTORYLIST, LOCT or MYPAGE.
     */
    var INDEX_NOW = 0
    lateinit var pListFragment: PListFragment
    internal var windowManagers: WindowManager? = null
    internal var floatingView: View? = null
    private lateinit var callpolice: ImageView
    private lateinit var room_details: ImageView
    private lateinit var room_online: TextView
    /**
     * Shows the sign-in state text delivered by the "signstate" event. Tapping it sends the
     * sign-in request directly through hxgsign().
     */
    internal lateinit var hxgsign: TextView
    /**
     * Created in start() and dismissed in done(), cancel() and error(). Those three use !!, so
     * they rely on start() having run first.
     */
    private var updateDialog: CustomProgressDialog? = null
    private lateinit var loc: TabView
    /**
     * Set to true in onLongClick only after the record permission check passes and the talk
     * request is posted. The touch handler reads it on release and clears it, so one press ends at
     * most one talk.
     */
    var isCan = false
    var isshow = false
    /**
     * Holds the alarm text entered in the one-key alarm dialog. visiblepush() passes it to
     * PushRootEncodeActivity as the "warn" extra.
     */
    internal var warmmsg = ""
    /**
     * Becomes true the first time the permission explanation is shown, so later failed checks in
     * this activity instance only show a toast.
     */
    private var ispushpermission = false
    /**
     * The last speaker text sent to the notification. The card observer compares against it, so
     * repeated card updates for the same speaker do not repost the notification.
     */
    private var previousMsg: String? = null
    /**
     * The order matches fragments and the MEMBERLIST..MYPAGE constants. The array is handed to
     * tab_layout.setViewPager together with the fragments.
     */
    private val titles = arrayOf(
        "成员列表",
        "语音历史",
        "实时位置",
        "我的")

    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var room_share: ImageView
    /**
     * Seconds of the user's own current talk. startTimer() resets it to 0 and stops the loop once
     * it reaches 60.
     */
    private var currentTimeInSeconds = 0
    /**
     * Seconds of the talk being received. startTimer_Receive() resets it to 0, and the count has
     * no upper limit.
     */
    private var currentTimeInSeconds_r = 0


    // AudioManager对象
    private var audioManager: AudioManager? = null
    private lateinit var room_back: LinearLayout
    private lateinit var memberTab: TabView
    private lateinit var historyTab: TabView
    private lateinit var mypage: TabView
    /**
     * This and the other get()-backed views call findViewById on every access, so each read looks
     * the view up again instead of caching it.
     */
    private val room_title: TextView
        get() = findViewById(R.id.room_title)
    private val room_voice2: LottieAnimationView
        get() = findViewById(R.id.room_voice2)
    private val room_speack_name: TextView
        get() = findViewById(R.id.room_speack_name)
    private val room_speack_time: TextView
        get() = findViewById(R.id.room_speack_time)
    private val room_speack_state: TextView
        get() = findViewById(R.id.room_speack_state)
    private val room_number: TextView
        get() = findViewById(R.id.room_number)
    private val room_name: TextView
        get() = findViewById(R.id.room_name)
    private val viewPager: NonSwipeableViewPager
        get() = findViewById(R.id.view_pager)
    private lateinit var roomsharelayout: LinearLayout
    private lateinit var bnv_main_room: BottomNavigationBarRoom
    private lateinit var voice_tishi: ImageView
    private lateinit var tab_layout: SlidingTabLayout
    private lateinit var hxgsignlayout: RelativeLayout


    /**
     * These three observers are kept in fields because they are registered with observeForever.
     * onDestroy must pass the same instances to removeObserver.
     */
    private lateinit var getOutOfTheRoomObserver: Observer<String>
    private lateinit var speackingObserver: Observer<Boolean>
    private lateinit var receiveObserver: Observer<Boolean>

    /**
     * The permission list handed to GlobalFun.askPermission when the user agrees to the
     * record-permission explanation in onLongClick.
     */
    private var permissionListAudio: MutableList<String> = mutableListOf(
        Manifest.permission.RECORD_AUDIO, // 录音权限
    )

    // 用于保存触摸点坐标
    var startX = 0f
    /**
     * startX and startY start at the center button's position when a talk begins. A far drag in
     * onTouch moves them to the finger position.
     */
    var startY = 0f
    /**
     * Set when a drag has already ended the talk. The next ACTION_UP or ACTION_CANCEL then sends
     * nothing more.
     */
    var ismovecancle = false

    private var animator: ObjectAnimator? = null
    /**
     * Both handlers post to the main looper, so timer ticks and the UI updates they make run on
     * the UI thread. handler drives the user's own talk timer and handler_r drives the receive
     * timer.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handler_r = Handler(Looper.getMainLooper())


    private var timerRunnable: Runnable? = null
    private var timerRunnable_r: Runnable? = null
    /**
     * The TalkViewModel is obtained through Koin. The timers call updateHomePageCardInfo and
     * setHomeCardDefault on it.
     */
    private val viewModel: TalkViewModel by viewModel()



    /**
     * This value is only passed through: onCreate reads it from the "key" entry and
     * onSaveInstanceState writes it back under the same key.
     */
    private var savedState: String? = null

    /**
     * The pager page indices. They must match the order of fragments, titles and mTabViews.
     */
    var MEMBERLIST = 0
    var HISTORYLIST = 1
    var LOCT = 2
    var MYPAGE = 3

    // 上次按下返回键的时间
    private var mPressedTime: Long = 0
    private var wakeLock: PowerManager.WakeLock? = null

    // tab图标集合
    private val mTabViews: MutableList<TabView> = ArrayList()

    /**
     * The incoming video-call dialog. Keeping it here lets showwebvideoBox skip a new call while
     * one is still on screen, and lets the hang-up handler dismiss it.
     */
    var webtophonedialog: Dialog? =null

    /**
     * The order matters. setContentView must come before initViews because initViews looks up
     * views, and initViews must come before initConfigs because initConfigs uses the lateinit
     * views that initViews assigns. Both must run before the observers below touch bnv_main_room
     * and room_online.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar() // 透明状态栏
            .statusBarDarkFont(true) // 状态栏字体深色
            .init()
        // 设置布局文件
        setContentView(R.layout.activity_pushtalkroom)
        // 百度地图
        SDKInitializer.setAgreePrivacy(applicationContext, true);
        // The map SDK is initialized with the application context rather than the activity.
        SDKInitializer.initialize(applicationContext);
        Utils.initbh(this@PushTalkRoomActivity)
        // 进入语音房间
        App.mmkv.putBoolean("isLogin", true)
        // 初始化视图
        initViews()
        // 全局数据配置
        initConfigs()
        // 图标
        initIcon()
        // 获取savedInstanceState参数
        if(savedInstanceState != null){
            // This restores only the string saved under "key" by onSaveInstanceState.
            savedState = savedInstanceState.getString("key")
        }
        // 初始化房间内数据监听
        var lastPhones = ""
        // lastPhones is captured by this lambda, so it keeps its value between events. The whole
        // handler runs inside try, so a failing update is only logged and the observer stays
        // registered. It is bound to this activity's lifecycle, unlike the observeForever
        // observers below.
        LiveEventBus.get("UpdataRoomCardInfo", CardOneInfo::class.java).observe(this, Observer {
            try {
            // Both flags come from mmkv, not from GlobalViewModel, so the branch chosen below
            // follows whatever was last stored there.
            val isReceive = App.mmkv.getBoolean("isReceive", false)
            val isSpacing = App.mmkv.getBoolean("Speacking", false)

            // 初始化房间内布局
            room_speack_name.text = it?.speackerName
            room_speack_time.text = it?.time
            // Joins the local speaker phone and the remote speaker phone with a comma. A null
            // value becomes the text "null", so even "null,null" counts as a value to compare.
            val speakingPhones =
                GlobalViewModel.currentSpeackPhone.value + "," + GlobalViewModel.currentReceiveSpeackPhone.value
            // "RefreshRoomSpeackState" is posted only when the pair changes. The per-second card
            // updates for the same speakers therefore do not re-post it.
            if (speakingPhones!= lastPhones){
                LiveEventBus.get<Any>("RefreshRoomSpeackState").post(speakingPhones)
                lastPhones = speakingPhones
            }


            val speackState = it.speackState
            // The state text picks one of three cases. Text containing "空闲" (idle) hides and stops
            // the animation. Text containing "正在讲话" (speaking) while mmkv says the user is not
            // speaking but is receiving shows the other-voice animation. Anything else shows the
            // user's own voice animation with setCenterImg(false). The timers write "正在讲话中", which
            // contains "正在讲话", so a received talk takes the second case and the user's own talk
            // falls to the third.
            if (speackState != null) {
                if (speackState.contains("空闲")) {
                    room_voice2.visibility = View.INVISIBLE
                    bnv_main_room.setCenterImg(true)
                    room_voice2.cancelAnimation()
                    // Clearing lastPhones means the next talk re-posts the speaking pair even when
                    // it is the same pair as before.
                    lastPhones = ""
                    LiveEventBus.get<Any>("RefreshRoomSpeackState").post("clean")
                }
                else if (speackState.contains("正在讲话") && !isSpacing && isReceive){
                    room_voice2.visibility = View.VISIBLE
                    bnv_main_room.setCenterImg(true)
                    room_voice2.setAnimation(R.raw.othervoice)
                    // setAnimation runs on every update, but playAnimation is skipped while the
                    // animation is already running, so the once-per-second card updates do not
                    // restart it.
                    if (!room_voice2.isAnimating)
                        room_voice2.playAnimation()
                }else{
                    room_voice2.visibility = View.VISIBLE
                    bnv_main_room.setCenterImg(false)
                    room_voice2.setAnimation(R.raw.voice2)
                    if (!room_voice2.isAnimating)
                        room_voice2.playAnimation()
                }
            }

                // room_name is set twice from the same value, so the second assignment changes
                // nothing.
                room_speack_state.text = it?.speackState
                room_name.text = it?.roomName
                room_number.text = it?.roomId
                room_title.text = it?.roomName
                room_name.text = it?.roomName
                // The timers write "-" as the speaker name for idle cards. For example, "-"
                // becomes "空闲中", and a name like Li becomes "Li正在讲话".
                val speackerName = if (it?.speackerName == "-") "空闲中" else "${it?.speackerName}正在讲话"
                // The notification is changed only when this text differs from the last one sent,
                // so one talk produces one notification update rather than one per tick.
                if (speackerName != getPreviousMsg()) {
                    CreateNotification.change(
                        "房间名称：${it?.roomName}", speackerName)
                    LogUtils.e(
                        "gggggrsdfsfasda0000",
                        "\"房间名称：${speackerName}\""
                    )
                    setPreviousMsg(speackerName) // 更新上一次通知的消息
                }
            }catch (E:Exception){
                LogUtils.e(
                    "gggggrsdfsfasda0000",
                    E.message.toString()
                )
            }
        })

        // 人员列表监听
        GlobalViewModel.plistBeans.observe(this) {
            LogUtils.e("sdasfaefawqw","人员列表变化" + it.size)
            LogUtils.e("sdasfaefawqw","人员列表变化" + 0)
            // Counts members whose status is 2. For example, 3 such members in a list of 10 gives
            // "(3/10)". When the list is empty or no member has status 2, the label keeps its
            // previous text.
            var onlineNum = 0
            it.forEach { bean ->
                if (bean?.status == 2){
                    onlineNum++
                }
            }
            if (it.size >0  && onlineNum >0) {
                LogUtils.e("sdasfaefawqw","人员列表变化onlinenum>0")
                room_online.text =
                    "(" + "$onlineNum" + "/" + "${it.size}" + ")"
            }
        }
        // 退出房间监听
        getOutOfTheRoomObserver = Observer<String> {
            // Tells the room list to show its default card, then closes this screen.
            LiveEventBus.get<Any>("RefreshRoomList").post("HomeCardDefault")
            this.finish()
        }
        // observeForever keeps this observer active while the activity is stopped, so a leave-room
        // event still closes the screen from the background. onDestroy removes it.
        LiveEventBus.get("Get_out_of_the_room",String::class.java)
            .observeForever(getOutOfTheRoomObserver)

        // 房间内讲话状态监听
        speackingObserver = Observer {
            LogUtils.e("讲话状态", it.toString())
            // When the flag turns true, the timer is stopped before it is started, so only one
            // own-talk runnable is ever looping. When it turns false, the timer stops and the card
            // may be reset to idle.
            if (it) {
                stopTimer()
                startTimer()
            } else {
                stopTimer()
            }
        }
        // Registered with observeForever so talk timing continues while the screen is in the
        // background. onDestroy removes it.
        GlobalViewModel.speacking.observeForever(speackingObserver)
        // 收听状态监听
        receiveObserver = Observer {
            LogUtils.e("收听状态", it.toString())
            // Mirrors the speaking observer for the receive timer. A true value always restarts
            // the count from 0.
            if (it){
                stopTimer_Receive()
                startTimer_Receive()
            }else{
                stopTimer_Receive()
            }
        }
        GlobalViewModel.isReceive.observeForever(receiveObserver)

        // Sets the icon of the bottom bar's first item.
        bnv_main_room.img1.setImageResource(R.mipmap.hxgcylbs)

        // 软件无线升级
        LiveEventBus.get("updateApp", String::class.java).observe(this, Observer { json ->
            try {
                // Every '[' and ']' is removed, so a one-element array such as [{"appUrl":...}]
                // parses as the single object.
                val updateJson =
                    json.replace("[", "").replace("]", "")
                val info = JSON.parseObject(
                    updateJson,
                    UpdateInfo::class.java
                )
                // versionCode is converted with toInt(), so a non-numeric code throws and the
                // catch only logs it. The update is forced unless updateFlag is exactly "0".
                startUpdate(
                    info.appUrl,
                    info.versionCode.toInt(),
                    info.versionName,
                    info.appSize,
                    info.appDescription,
                    info.appMd5,
                    "0" != info.updateFlag
                )
            } catch (e: Exception) {
                LogUtils.dTag("updatejson", e.message)
            }
        });
        // 护学岗签到状态
        LiveEventBus.get("signstate", String::class.java)
            .observe(this, Observer<String> {
                // The sign-in label simply shows the text carried by the event.
                hxgsign.text = it
            })

        // 视频通话请求 (the relay's callPhone: the caller's name and avatar)
        LiveEventBus.get("webtovideo", UdpTurnMsg::class.java).observe(this, WebVideoCallObserver<Any>(this))



    }

    fun getPreviousMsg(): String? {
        return previousMsg
    }

    fun setPreviousMsg(value: String?) {
        previousMsg = value
    }

    /**
     * Notification channels exist only from API 26 (O). Calling this again with the same
     * "webtovideo" id does not create a second channel.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("webtovideo", "Default Channel", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "General notifications"
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Removes the view through the activity's windowManager property, not the windowManagers
     * field. Setting floatingView to null makes a second call do nothing.
     */
    fun removeFloatingView() {
        if (floatingView != null) {
            windowManager?.removeView(floatingView)
            floatingView = null

        }
    }

    /**
     * Drives the user's own talk display. The first run happens immediately and shows "00:01", and
     * each run reschedules itself one second later. Run n shows n seconds, so run 60 shows "01:00"
     * about 59 s after the start. Run 61, about 60 s after the start, takes the else branch: it
     * toasts, plays the error sound, calls GlobalFun.actUp for the room and resets the home card.
     */
    private fun startTimer() {
        val totalTimeInSeconds = 60L
        currentTimeInSeconds = 0 // 初始化循环变量
        timerRunnable = object : Runnable {
            override fun run() {
                if (currentTimeInSeconds < totalTimeInSeconds) { // 检查循环变量是否达到总时间
                    currentTimeInSeconds++ // 每次循环增加1秒
                    val minutes = (currentTimeInSeconds % 3600) / 60 // 分钟部分
                    val seconds = currentTimeInSeconds % 60 // 秒数部分
                    val formattedTime = String.format("%02d:%02d", minutes, seconds) // 格式化时间
                    println("当前时间：$formattedTime") // 输出当前时间
                    // Each tick pushes a full card with the current speaker name, the elapsed time
                    // and the room names. The card observer in onCreate turns that into the banner
                    // and notification.
                    val currentSpeackName = GlobalViewModel.currentSpeackName
                    GlobalViewModel.setCardOneInfo(CardOneInfo(
                        currentSpeackName,
                        formattedTime, "正在讲话中",
                        GlobalViewModel.roomItem.value?.name,
                        GlobalViewModel.roomItem.value?.anothername
                    ))
                    viewModel.updateHomePageCardInfo()

                    LogUtils.e("hfdhdfgasdadsds_speack", "" + currentSpeackName)
                    // Rescheduling is what keeps the loop going. The else branch simply does not
                    // repost, which ends it.
                    handler.postDelayed(this, 1000)
                } else {
                    timerRunnable?.let { handler.removeCallbacks(it) } // 达到总时间后停止循环
                    val msg=if (totalTimeInSeconds>60){
                        "对讲超时自动下麦"
                    }else{
                        "60s自动下麦"
                    }
                    GlobalFun.Toast(msg)
                    GlobalService.soundPool?.playError()
                    // roomItem.value must be set here, because the !! throws if it is null.
                    GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!)
                    viewModel.setHomeCardDefault()
                }
            }
        }
        // post runs the first tick right away rather than after one second.
        handler.post(timerRunnable!!) // 开始执行循环
    }

    /**
     * Does nothing until startTimer has assigned timerRunnable. After that it cancels the pending
     * tick and, unless a remote talk is being received, writes the idle card ("-", "00:00", 空闲中).
     * timerRunnable is not cleared, so every later call also resets the card.
     */
    fun stopTimer() {
        timerRunnable?.let {
            handler.removeCallbacks(it)
            if (GlobalViewModel.isReceive.value!=true){
                GlobalViewModel.setCardOneInfo(CardOneInfo(
                    "-",
                    "00:00", "空闲中",
                    GlobalViewModel.roomItem.value?.name,
                    GlobalViewModel.roomItem.value?.anothername
                ))
                viewModel.setHomeCardDefault()
            }
        } // 移除回调
    }
    /**
     * Counts a remote talk with no upper limit. Each tick writes the card only while the user is
     * not speaking, so the user's own talk keeps the card. For example, 125 s shows "02:05", and
     * 3661 s gives (3661 % 3600) / 60 = 1 and 3661 % 60 = 1, shown as "01:01".
     */
    fun startTimer_Receive() {
        currentTimeInSeconds_r = 0 // 初始化循环变量
        timerRunnable_r = object : Runnable {
            override fun run() {
                    currentTimeInSeconds_r++ // 每次循环增加1秒
                    val minutes = (currentTimeInSeconds_r % 3600) / 60 // 分钟部分
                    val seconds = currentTimeInSeconds_r % 60 // 秒数部分
                    val formattedTime = String.format("%02d:%02d", minutes, seconds) // 格式化时间
                    //收到讲话
                    if (GlobalViewModel.speacking.value != true) {
                            GlobalViewModel.setCardOneInfo(CardOneInfo(
                                GlobalViewModel.currentReceiveSpeackName,
                                formattedTime, "正在讲话中",
                                GlobalViewModel.roomItem.value?.name,
                                GlobalViewModel.roomItem.value?.anothername
                            ))
                            viewModel.updateHomePageCardInfo()
                            LogUtils.e("hfdhdfgasdadsds_Receive", "" + GlobalViewModel.currentReceiveSpeackName)
                        }
                    // The tick reposts itself whether or not the card was written. Only
                    // stopTimer_Receive or onDestroy ends the loop.
                    handler_r.postDelayed(this, 1000)
            }
        }
        handler_r.post(timerRunnable_r!!) // 开始执行循环
    }
    /**
     * Mirrors stopTimer. It cancels the pending receive tick and writes the idle card only when
     * the user is not speaking, so ending a received talk does not overwrite the user's own talk
     * card.
     */
    fun stopTimer_Receive() {
        timerRunnable_r?.let {
            handler_r.removeCallbacks(it)
            if (GlobalViewModel.speacking.value!=true){
                GlobalViewModel.setCardOneInfo(CardOneInfo(
                    "-",
                    "00:00", "空闲中",
                    GlobalViewModel.roomItem.value?.name,
                    GlobalViewModel.roomItem.value?.anothername
                ))
                viewModel.setHomeCardDefault()
            }
        } // 移除回调
    }

    /**
     * Writes savedState back under the same "key" that onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存状态到outState中
        outState.putString("key", savedState)
    }

    /*
      初始化接口
     */
    private fun initViews() {
        // 关闭悬浮按钮
        EasyFloat.dismissAppFloat("FAB")

        // The room id comes from the "roomids" extra, or from GlobalViewModel.roomItem when the
        // extra is missing. If both are null, the !! below throws.
        var roomids = this@PushTalkRoomActivity.intent.getStringExtra("roomids")

        if (roomids == null) {
            LogUtils.e("sdasfaefawqw", "进入房间4  roomids == null" + GlobalViewModel.roomItem.value?.id)
            roomids = GlobalViewModel.roomItem.value?.id
        }
        GlobalViewModel.currentRoomid = roomids
        GlobalFun.setMyjoinRoomId(roomids!!)


        // Insertion order defines page indices, and it must match titles and the MEMBERLIST..MYPAGE
        // constants.
        fragments.add(PListFragment())
        fragments.add(ChatHistoryFragment())
        fragments.add(DwFragment())
        fragments.add(FragmentNewMore())

        // These lookups must come before the listeners and the adapter setup below, which use the
        // lateinit fields.
        callpolice = findViewById(R.id.callpolice)
        tab_layout = findViewById(R.id.tab_layout)
        room_details = findViewById(R.id.room_details)
        room_share = findViewById(R.id.room_share)
        roomsharelayout = findViewById(R.id.roomsharelayout)
        bnv_main_room = findViewById(R.id.bnv_main_room)
        hxgsignlayout = findViewById(R.id.hxgsignlayout)
        hxgsign = findViewById(R.id.hxgsign)
        memberTab = findViewById(R.id.shouye)
        historyTab = findViewById(R.id.message)
        loc = findViewById(R.id.goods)
        mypage = findViewById(R.id.more)
        room_online = findViewById(R.id.room_online)


        // updateCurrentTab(i) highlights mTabViews[i] while page i of fragments is shown. That
        // pairs the memberTab view with index 0 and the historyTab view with index 1.
        mTabViews.add(memberTab)
        mTabViews.add(historyTab)
        mTabViews.add(loc)
        mTabViews.add(mypage)
        // Highlights the tab for INDEX_NOW, which is 0 when the screen is created.
        updateCurrentTab(INDEX_NOW)
        // Index 0 shows PListFragment and highlights mTabViews[0], which is the memberTab view.
        memberTab.setOnClickListener {
            INDEX_NOW = MEMBERLIST
            viewPager.setCurrentItem(INDEX_NOW, true)
            updateCurrentTab(INDEX_NOW)
        }
        // Shows page HISTORYLIST and highlights mTabViews[1], which is the historyTab view.
        historyTab.setOnClickListener {
            INDEX_NOW = HISTORYLIST
            viewPager.setCurrentItem(INDEX_NOW, true)
            updateCurrentTab(INDEX_NOW)
        }
        // Shows page LOCT and highlights mTabViews[2], which is the loc view.
        loc.setOnClickListener {
            INDEX_NOW = LOCT
            viewPager.setCurrentItem(INDEX_NOW, true)
            updateCurrentTab(INDEX_NOW)
        }
        mypage.setOnClickListener { }
        // Tapping the label sends the sign-in at once, without the confirmation box from
        // showhxgsignBox.
        hxgsign.setOnClickListener {
            hxgsign()
        }
        room_back = findViewById(R.id.room_back)

        voice_tishi = findViewById(R.id.voice_tishi)



        // 初始化FragmentPagerAdapter
        tab_layout.setIndicatorWidthEqualTitle(true)
        // getItem returns the instances already held in fragments, so each page position maps to
        // one fixed fragment object.
        val mAdapter: FragmentStatePagerAdapter =
            object : FragmentStatePagerAdapter(supportFragmentManager) {

                override fun getItem(position: Int): Fragment =
                    fragments[position]


                override fun getCount(): Int = fragments.size

            }

        // 设置适配器和偏移缓存数量
        viewPager.adapter = mAdapter
        // With 4 pages, a limit of 4 keeps every other page within range of the current one, so no
        // page is destroyed when switching.
        viewPager.offscreenPageLimit = 4

        // Binds the sliding tab bar to the same pager, titles and fragment list, so its indices
        // follow the same order.
        tab_layout.setViewPager(viewPager, titles, this, fragments)

        initConfig()
        // Both buttons open AllRoomActivity and differ only in the "type" extra: "1" for
        // voice_tishi and "2" for callpolice.
        click(voice_tishi) {
            val intent = Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }
        click(callpolice){
            val intent = Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }
    }


    /*
      初始化其他配置
     */
    fun initConfigs() {
        // 初始化 AudioManager
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // 设置点击监听器
        room_details.setOnClickListener(this)
        // The room buttons route to onClick(v), which dispatches on the view id. setOnListener
        // registers this activity for the bottom bar's click, touch and long-click callbacks.
        roomsharelayout.setOnClickListener(this)
        bnv_main_room.setOnListener(this, this, this)
        // 退出房间
        room_back.setOnClickListener(this)
        // tab点击监听
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /*
      进入房间
     */
    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)

        // When the network flag is false, the refresh below is skipped entirely, including the
        // room id and sign-state updates.
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            GlobalService.soundPool?.playError()
            return
        }

        waitDialog?.dismiss()
        room_title.text = LoginUtils.roomname
        room_name.text = LoginUtils.roomname
        // the room the user is in: the "roomid" store once the screen was left with 确定 (GlobalFun.unregister clears LoginUtils.roomid)
        GlobalViewModel.currentRoomid = if (LoginUtils.roomid.isNullOrEmpty()) App.mmkv.getString("roomid", "") else LoginUtils.roomid
        // The room id chosen above is stored as the room the user has joined.
        GlobalFun.setMyjoinRoomId(GlobalViewModel.currentRoomid!!)
        HandlerAction.HANDLER.postDelayed({ }, 1050)
        LogUtils.e("getsignstate1")
        // Asks for the current sign-in state. The result reaches the "signstate" observer
        // registered in onCreate.
        Constant.getsignstate()
        // Applies the sign-in entry visibility for the page currently shown.
        isshowsign()
    }


    override fun onPause() {
        super.onPause()
        LogUtils.e("dddsdgsr", "Activity即将进入后台FAB_SHOW")

    }

    /*
     底部导航栏点击监听
    */
    override fun onLayoutClick(viewId: Int, position: Int, imgState: Boolean) {
        // Each position maps to one page. Position 2 (location) goes through GlobalFun.askDW and
        // switches to LOCT only when GlobalService.locService is not null. Both of its answers
        // switch the page, sync tab_layout and post "mapInit". When locService is null, the page
        // stays the same but the sign-in entry is still refreshed.
        when (position) {
            0 -> {
                INDEX_NOW = MEMBERLIST
                viewPager.setCurrentItem(INDEX_NOW, true)
                updateCurrentTab(INDEX_NOW)
                isshowsign()

            }
            1 -> {
                INDEX_NOW = HISTORYLIST
                viewPager.setCurrentItem(INDEX_NOW, true)
                updateCurrentTab(INDEX_NOW)
                isshowsign()

            }
            2 -> {
                if (GlobalService.locService != null) {
                    val content: String =
                        resources.getString(R.string.dwfragment)
                    val share: String =
                        resources.getString(R.string.dwshare)
                    GlobalFun.askDW(this, share, content, onLocationClickUserAgreed = {
                        tab_layout.currentTab = 2
                        INDEX_NOW = LOCT
                        viewPager.setCurrentItem(INDEX_NOW, true)
                        updateCurrentTab(INDEX_NOW)
                        LiveEventBus.get<Any>("mapInit")
                            .post("")
                    },
                        onLocationClickUserDisAgreed = {
                            tab_layout.currentTab = 2
                            INDEX_NOW = LOCT
                            viewPager.setCurrentItem(INDEX_NOW, true)
                            updateCurrentTab(INDEX_NOW)
                            LiveEventBus.get<Any>("mapInit")
                                .post("")
                        }, null)
                }
                // 护学岗签到入口显示
                isshowsign()

            }
            3 -> {
                INDEX_NOW = MYPAGE
                viewPager.setCurrentItem(INDEX_NOW, true)
                updateCurrentTab(INDEX_NOW)
                isshowsign()

            }
        }
    }

    /**
     * Hides the sign-in entry on the MYPAGE page and shows it on every other page. It reads
     * viewPager.currentItem, so it reflects the page actually shown, not INDEX_NOW.
     */
    fun isshowsign() {
        try {
            if (viewPager.currentItem == MYPAGE) {
                hxgsignlayout.visibility = View.GONE
            } else {
                hxgsignlayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getWarmmsg(): String {
        return warmmsg
    }

    fun setWarmmsg(warmmsg: String) {
        this.warmmsg = warmmsg
    }

    /*
     其它控件
    */
    override fun onClick(v: View?) {
        // The share layout opens the one-key alarm. A latitude that is 0 or below, or whose text
        // contains '-', counts as no location fix, so a latitude of 0.0 shows "暂无定位信息" and asks
        // for GPS. Otherwise the alarm dialog opens. Its alarm callback stores the message and,
        // when App.canpush is true, starts the push screen with it.
        when (v?.id) {
            R.id.roomsharelayout -> {
                if (LocService.LAT.toString().contains("-") || LocService.LAT <= 0
                ) {
                    LogUtils.d("onLocationChanged", "jd.contains(-)")
                    ToastUtils.showShort("暂无定位信息")
                    GlobalFun.askDW(this, "需要您手动打开GPS开关并授予定位权限后才能使用！","本功能需要位置信息，以确定上报位置。",onLocationClickUserAgreed = { },
                        onLocationClickUserDisAgreed = {}, null)
                } else {
                    val onekeyalarm: OnkeyAlarmDialog = OnkeyAlarmDialog(this)
                        .builder("一键报警", object : OneKeyAlarmInterface() {
                            override fun onalarm(msg: String) {
                                super.onalarm(msg)
                                setWarmmsg(msg)
                                if (App.canpush) {
                                    visiblepush()
                                }
                            }

                            override fun oncancle(msg: String) {
                                super.oncancle(msg)
                            }
                        })
                    onekeyalarm.show()
                }
            }
            R.id.room_details -> {
            }
            // Clears the push flag before leaving the room.
            R.id.room_back -> {
                GlobalFun.setIspush(false)
                outroom()
            }
        }
    }

    //出房间
    private fun outroom() {
        // Without overlay permission, a dialog is shown. Its first button hides the push layout,
        // stops the publisher and opens the overlay settings for this package. Its second button
        // does the same teardown and moves the task to the back. With the permission, the floating
        // button is shown for the room before the same teardown and move to the back. In both
        // cases the activity is not finished, so the room stays alive in the background.
        if (!hasOverlayPermission(this)) {
            GlobalFun.dialog(
                "温馨提示",
                "请开启悬浮窗权限!",
                "(可在后台时通过悬浮窗实时对讲)",
                "去开启",
                {
                    // 处理"去开启"按钮点击事件
                    // 进入设置页面
                    var pushFloatLayout =
                        findViewById<FrameLayout>(R.id.pushfloatlayout)
                    pushFloatLayout.visibility = View.GONE
                    try {
                        GlobalFun.setIspush(false)
                        // The publisher is stopped and released inside try, so a failure here does
                        // not stop the screen from going to the settings page or to the
                        // background.
                        GlobalFun.nodePublisher.stopPreview()
                        GlobalFun.nodePublisher.stop();
                        GlobalFun.nodePublisher.release()
                    } catch (e: Exception) {

                    }
                    startActivity(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + packageName)
                        )
                    )
                },
                {
                    var pushFloatLayout =
                        findViewById<FrameLayout>(R.id.pushfloatlayout)
                    pushFloatLayout.visibility = View.GONE
                    try {
                        GlobalFun.setIspush(false)
                        GlobalFun.nodePublisher.stopPreview()
                        GlobalFun.nodePublisher.stop();
                        GlobalFun.nodePublisher.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // moveTaskToBack(true) sends the whole task to the back without destroying
                    // this activity.
                    this@PushTalkRoomActivity.moveTaskToBack(true)

                })
                .show(supportFragmentManager)
        } else {
            // Shows the floating talk button for the current room before the screen goes to the
            // background.
            LiveEventBus.get<Any>("FAB_SHOW").post(GlobalViewModel.roomItem.value?.id)

            var pushFloatLayout =
                findViewById<FrameLayout>(R.id.pushfloatlayout)
            pushFloatLayout.visibility = View.GONE
            try {
                GlobalFun.setIspush(false)
                GlobalFun.nodePublisher.stopPreview()
                GlobalFun.nodePublisher.stop();
                GlobalFun.nodePublisher.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this@PushTalkRoomActivity.moveTaskToBack(true)


        }
    }

    /**
     * Starting a talk requires that the network flag is not false and that leaveTheRoom is true.
     * The center button's position is saved as the reference point for the drag check in onTouch.
     * With record permission, this plays the press sound, posts "roomId,0" (for example "1001,0")
     * and sets isCan. Without it, an explanation is shown whose confirm button requests the
     * permission, and no talk starts.
     */
    override fun onLongClick(viewId: Int) {
        //网络判断
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            GlobalService.soundPool?.playError()
            return
        }
        if (GlobalViewModel.leaveTheRoom.value != true) {
            return
        }
        // 初始化保存当前的触摸点
        startX = bnv_main_room.imgCenter.x
        startY = bnv_main_room.imgCenter.y
        LogUtils.e("ssdadfhgdhtdhdrh", "Touch_DOWN")
        //  判断语音权限 执行相关操作
        if (PermissionX.isGranted(this@PushTalkRoomActivity, Manifest.permission.RECORD_AUDIO)) {
            GlobalService.soundPool?.playDown()
            LiveEventBus.get<Any>("mic_state_1000")
                .post("${GlobalViewModel.roomItem.value?.id},0")
            isCan = true
        } else {
            GlobalFun.description(
                this@PushTalkRoomActivity,
                R.raw.voice2,
                null,
                "   语音对讲功能需要您授予录音权限才能正常运行！",
                onSubAction = {
                    GlobalFun.askPermission(
                        this@PushTalkRoomActivity,
                        onGranted = {
                        },
                        onDenied = {
                        },
                        permissionListAudio
                    )
                },
                onCancleAction = {

                }
            )
        }
    }

    /**
     * Like onLongClick, touch handling is skipped unless leaveTheRoom is true.
     */
    override fun onTouch(viewId: Int, event: MotionEvent?, imgState: Boolean) {
        if (GlobalViewModel.leaveTheRoom.value != true) {
            return
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press clears any earlier drag cancellation.
                ismovecancle = false
                LogUtils.e("ButtonSwipe", "ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                // 当手指滑动时的处理逻辑
                LogUtils.e("ButtonSwipe", "move")
                val dx = Math.abs(event!!.x - startX)
                val dy = Math.abs(event.y - startY)
                // The distance is |dx| + |dy| from the reference point. For example, dx 250 and dy
                // 200 give 450, which is above 400 and ends the talk just like a release. The
                // reference point then moves to the finger, and ismovecancle stops the later
                // release from ending the talk a second time.
                if (dx + dy > 400
                ) {
                    startX = event.x
                    startY = event.y
                    ismovecancle = true
                    LogUtils.e("ButtonSwipe", "mic_state_1000")
                    // 滑动距离过大时结束讲话
                    LiveEventBus.get<Any>("mic_state_1000")
                        .post("${GlobalViewModel.roomItem.value?.id},1")
                    LiveEventBus.get<Any>("Touch_UP").post("Touch_UP")
                    bnv_main_room.setCenterImg(true)
                    // 停止发送语音数据
                    AudioRecordClient.getInstance().recordVoiceEND()
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {

                LogUtils.e("ButtonSwipe", "up")
                // When no talk was started, or a far move already ended it, release sends nothing.
                // The toast appears only if the audio permission is still missing.
                if (!isCan || ismovecancle) {
                    isCan = false
                    if (!PermissionX.isGranted(
                            this@PushTalkRoomActivity,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        GlobalFun.Toast("请授予录音权限！")
                    }
                    return
                }
                // A normal release after a started talk clears isCan, posts "roomId,1", plays the
                // release sound and stops the recording.
                isCan = false
                LogUtils.e("ButtonSwipe", "mic_state_1000")
                LiveEventBus.get<Any>("mic_state_1000")
                    .post("${GlobalViewModel.roomItem.value?.id},1")
                LiveEventBus.get<Any>("Touch_UP").post("Touch_UP")
                GlobalService.soundPool?.playUp()
                bnv_main_room.setCenterImg(true)
                // 停止发送语音数据
                AudioRecordClient.getInstance().recordVoiceEND()

            }
        }


    }

    /**
     * Starts the push screen only when askpushpermission reports that storage and camera are
     * already granted. The activity is started from the application context, so
     * FLAG_ACTIVITY_NEW_TASK is required. It carries the room id and the current alarm message.
     */
    internal fun visiblepush() {
        try {
            if (askpushpermission()) {
                var intent = Intent(this, PushRootEncodeActivity::class.java).putExtra(
                    "roomids", LoginUtils.roomid
                ).putExtra(
                    "warn", warmmsg
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.getInstance().startActivity(intent)
            }
            else {
                GlobalFun.Toast("请给与相机及存储权限后使用本功能")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when all three permissions are granted at the moment of the call.
     * Otherwise it returns false at once. The first refusal shows an explanation whose confirm
     * button requests each missing permission on its own, and later refusals only toast. A grant
     * made through that request does not start the push, so the user has to trigger the action
     * again.
     */
    private fun askpushpermission(): Boolean {
        var mRxPermissions: RxPermissions = RxPermissions(this)
        var writeGranted = mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var readGranted = mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        var cameraGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA)
        if (writeGranted && readGranted && cameraGranted) {
            return true
        } else {
            if (!ispushpermission) {
                ispushpermission = true
                GlobalFun.description(
                    this@PushTalkRoomActivity,
                    R.raw.storage,
                    null,
                    "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                    onSubAction = {
                        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            mRxPermissions.requestEachCombined(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                                .subscribe {

                                }.isDisposed
                        }
                        if (!mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            mRxPermissions.requestEachCombined(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                            )
                                .subscribe {
                                }.isDisposed
                        }
                        if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
                            mRxPermissions.requestEachCombined(
                                Manifest.permission.CAMERA,
                            )
                                .subscribe {
                                }.isDisposed
                        }
                    },
                    onCancleAction = null
                )
            } else {
                GlobalFun.Toast("请允许权限，以便程序运行")
            }
        }

        return false
    }

    private fun setpush() {
        // push
        var view = findViewById<NodeCameraView>(R.id.push_surface);
        GlobalFun.initpush(this@PushTalkRoomActivity, view, object : NodePublisherDelegate {
            override fun onEventCallback(publish: NodePublisher?, event: Int, msg: String?) {
                LogUtils.e("$event:$msg")
            }

        });
    }

    /**
     * Sets the five icon flags in mmkv to true every time the screen is created.
     */
    private fun initIcon() {
        App.mmkv.putBoolean("icon1", true)
        App.mmkv.putBoolean("icon2", true)
        App.mmkv.putBoolean("icon3", true)
        App.mmkv.putBoolean("icon4", true)
        App.mmkv.putBoolean("icon5", true)
    }

    /**
     * The overlay permission exists only from API 23 (M). Older devices are treated as having it.
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else true
    }

    /*
    更新tab
    */
    private fun updateCurrentTab(index: Int) {
        // Sets the fill percentage to 1 for the selected index and to 0 for all others. An index
        // outside 0..3 leaves every tab at 0.
        val size = mTabViews.size
        for (i in 0 until size) {
            if (index == i) {
                mTabViews[i].setxpercentage(1f)
            } else {
                mTabViews[i].setxpercentage(0f)
            }
        }
    }

    /*
   连续点击两次返回弹出退出提示
   */
    override fun onBackPressed() {
        // A press counts as a second press only within 1500 ms of the recorded one. For example, a
        // press at 10,000 ms is recorded. A press at 11,200 ms (a gap of 1,200) opens a dialog,
        // while a press at 12,000 ms (a gap of 2,000) is just recorded again. The second press
        // never finishes the screen directly.
        val currentTime = System.currentTimeMillis()
        if (currentTime - mPressedTime > 1500) {
            mPressedTime = currentTime
        } else if (!hasOverlayPermission(this)) {
                // Without overlay permission, the dialog offers the settings page or "退出App". That
                // second choice stops the publisher and moves the task to the back; it does not
                // finish the activity.
                GlobalFun.dialog(
                    "温馨提示",
                    "请开启悬浮窗权限!",
                    "(可在后台时通过悬浮窗实时对讲)",
                    "去开启",
                    "退出App",
                    {
                        // 处理"去开启"按钮点击事件
                        // 进入设置页面
                        var pushFloatLayout =
                            findViewById<FrameLayout>(R.id.pushfloatlayout)
                        pushFloatLayout.visibility = View.GONE
                        try {
                            GlobalFun.setIspush(false)
                            GlobalFun.nodePublisher.stopPreview()
                            GlobalFun.nodePublisher.stop();
                            GlobalFun.nodePublisher.release()
                        } catch (e: Exception) {

                        }
                        startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + packageName)
                            )
                        )
                    },
                    {
                        // 处理"退出App"按钮点击事件

                        var pushFloatLayout =
                            findViewById<FrameLayout>(R.id.pushfloatlayout)
                        pushFloatLayout.visibility = View.GONE
                        try {
                            GlobalFun.setIspush(false)
                            GlobalFun.nodePublisher.stopPreview()
                            GlobalFun.nodePublisher.stop();
                            GlobalFun.nodePublisher.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        this@PushTalkRoomActivity.moveTaskToBack(true)

                    })
                    .show(supportFragmentManager)

        } else {
                // With overlay permission, confirming calls GlobalFun.unregister and then
                // finish(). Cancelling does nothing.
                GlobalFun.dialog(
                    "温馨提示", "您确定退出么?", null,
                    null,
                    "取消",
                    {
                        // 处理"确认"按钮点击事件
                        GlobalFun.unregister()
                        finish()
                    }
                ) {
                    // 处理"取消"按钮点击事件

                }
                    .show(supportFragmentManager)
        }
    }

    /*
       退到后台执行的操作
     */
    override fun onStop() {
        super.onStop()


        // The check runs 50 ms after onStop, so App.inAppBackGround() sees the app state after
        // this stop has completed. The floating button is shown only when the app is in the
        // background and overlays are allowed.
        HandlerAction.HANDLER.postDelayed(object : Runnable {
            override fun run() {
                if (App.inAppBackGround() && hasOverlayPermission(this@PushTalkRoomActivity)) {
                    LiveEventBus.get<Any>("FAB_SHOW").post(GlobalViewModel.roomItem.value?.id)
                }
            }
        }, 50)
    }

    /*
   护学岗签到
    */
    private fun hxgsign() {
        // Uses the same no-fix test as the alarm: a latitude at or below 0, or containing '-',
        // only shows the GPS prompt and sends nothing.
        try {
            if (LocService.LAT.toString().contains("-") || LocService.LAT <= 0
            ) {
                LogUtils.d("onLocationChanged", "jd.contains(-)")
                ToastUtils.showShort("暂无定位信息")
                GlobalFun.askDW(this, "需要您手动打开GPS开关并授予定位权限后才能使用！","本功能需要位置信息，以确定上报位置。",onLocationClickUserAgreed = { },
                    onLocationClickUserDisAgreed = {}, null)

            } else {
                val okHttpClient = OkHttpClient()
                // 创建消息请求
                val jsonObject = JSONObject()
                jsonObject["userPhone"] = GlobalFun.phone
                try {
                    //将百度坐标系转WGS84
                    val gcj02 = CoordinateUtil.bd09togcj02(LocService.LON, LocService.LAT)
                    val wgs84 = CoordinateUtil.gcj02towgs84(gcj02!![0], gcj02[1])
                    jsonObject["lon"] = wgs84[0].toString()
                    jsonObject["lat"] = wgs84[1].toString() + ""
                } catch (e: Exception) {
                    ToastUtils.showShort("定位异常无法正常告警，请退出后重试。")
                    return
                }

                // The body carries userPhone, lon, lat and userId, and is sent as UTF-8 JSON.
                jsonObject["userId"] = LoginUtils.userid
                // 构建MediaType
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                // 构建JSON数据
                val json = jsonObject.toString()
                val requestBody =
                    json.toRequestBody(mediaType)
                // Logs the request body, Constant.detectStatus and the stored phone.
                LogUtil.e("护学岗签到", jsonObject.toString() + Constant.detectStatus + " userId == "+ App.mmkv.getString("phone", ""))
                // 构建请求
                val request = Request.Builder()
                    .addHeader("token", App.mmkv.getString("singletoken", "")!!)
                    .url(Constant.hxgsignUrl)
                    .post(requestBody) // 使用POST请求
                    .build()
                // 发起异步请求
                // The reply shows the result, marks the day signed and asks for the sign state again.
                okHttpClient.newCall(request).enqueue(HxgSignCallback(this))
            }
        } catch (e: java.lang.Exception) {
            // Any other failure while building the request shows an error toast and asks again for
            // the sign state, so the label is refreshed.
            e.printStackTrace()
            Xtoastutils.error("签到失败" + e.message)
            Constant.getsignstate()
        }
    }

    /**
     * 页面销毁
     */
    override fun onDestroy() {
        // The forever observers are removed here. Without this they would keep referencing the
        // destroyed activity, and a later leave-room event would call finish on it. Pending timer
        // ticks are removed so that no card update runs after destroy. stopTimer is not called, so
        // the card is not reset here.
        animator?.cancel()
        super.onDestroy()
        viewPager.adapter = null
        wakeLock?.release()
        //  离开房间时移除退房监听
        LiveEventBus.get("Get_out_of_the_room",String::class.java)
            .removeObserver(getOutOfTheRoomObserver)
        GlobalViewModel.speacking.removeObserver(speackingObserver)
        GlobalViewModel.isReceive.removeObserver(receiveObserver)
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable_r?.let { handler_r.removeCallbacks(it) }
        LogUtils.e("sdasfaefawqw", "进入房间2  onDestroy")
    }

    /*
       签到

    */
    fun showhxgsignBox() {
        // A confirmation box for sign-in. Its sign button closes the box before sending the
        // request through hxgsign().
        val dialog = Dialog(this, R.style.CustomDialog)
        val view: View = LayoutInflater.from(this).inflate(R.layout.layout_dialog_hxgsign, null, false)


        val cancel = view.findViewById<TextView>(R.id.cancel)
        val signbt = view.findViewById<TextView>(R.id.signbt)

        dialog.setContentView(view)

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        signbt.setOnClickListener {
            dialog.dismiss()
            hxgsign()
        }

        dialog.getWindow()?.setGravity(Gravity.CENTER)
        val lp = dialog.getWindow()!!.getAttributes()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽高
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.getWindow()?.setAttributes(lp)
        dialog.setCanceledOnTouchOutside(true)
        // setCancelable(false) runs last, so the back key does not close the box; only its two
        // buttons do.
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Returns early while a call dialog is already showing, so repeated call events do not stack
     * dialogs. The caller text is split on commas. With three or more parts, for example "A,B,C",
     * the name view shows "A" and fromname shows "C", a blank line, then "B". With fewer parts,
     * for example "A,B", fromname shows "A" and "B" on separate lines.
     */
    fun showwebvideoBox(name: String, tx: String) {
        try {
            if (webtophonedialog?.isShowing == true) {
                return
            }
            webtophonedialog = Dialog(this, R.style.CustomDialog)
            val view: View =
                LayoutInflater.from(this).inflate(R.layout.layout_dialog_webvideonew, null, false)


            val answer = view.findViewById<TextView>(R.id.answer)
            val codeimg = view.findViewById<ImageView>(R.id.codeimg)

            val hangup = view.findViewById<TextView>(R.id.hangup)
            val nameView = view.findViewById<TextView>(R.id.name)
            val fromname = view.findViewById<TextView>(R.id.fromname)
            val nameParts = name.split(",")
            if (nameParts.size >= 3) {
                nameView.text = nameParts[0]
                fromname.text = nameParts[2] + "\n\n" + nameParts[1]
            } else {
                fromname.text = name.replace(",", "\n")
            }

            try {
                // Glide is bound to the current top activity. The placeholder image shows until
                // the avatar loads, and a load error is only printed.
                Glide.with(ActivityUtils.getTopActivity())
                    .load(tx)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //设置缓存
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.my_defalut_tx)
                    .into(codeimg)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            webtophonedialog!!.setContentView(view)
            webtophonedialog!!.setCancelable(false)
            // Hanging up takes two taps. The first tap changes the label to "确认挂断" and shows a
            // toast. The second sends the c1012 command with the user's phone, name, room id and
            // 0, then closes the dialog.
            hangup.setOnClickListener {
                if (hangup.text.toString()=="挂断"){
                    ToastUtils.showShort("再次确认后将拒接本次视频通话")
                    hangup.text="确认挂断"
                }else{
                    if (webtophonedialog != null) {
                        AudioRecordClient.getInstance().sendMsg2(
                            Command.c1012(
                                LoginUtils.userPhone,
                                LoginUtils.userName,
                                LoginUtils.roomid, 0
                            )
                        )
                        webtophonedialog!!.dismiss()
                    }
                }
            }
            // Answering needs storage and camera permission. When granted, it opens the push
            // screen for the room and closes the dialog. When not granted, the permission dialog
            // is shown and the call dialog stays open, so the user can answer again after
            // granting.
            answer.setOnClickListener {
                val mRxPermissions = RxPermissions(this@PushTalkRoomActivity)
                // 判断权限
                var writeGranted =
                    mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                var readGranted =
                    mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                var cameraGranted =
                    mRxPermissions.isGranted(Manifest.permission.CAMERA)
                if (writeGranted && readGranted && cameraGranted) {
                    var intent = Intent(this@PushTalkRoomActivity, PushRootEncodeActivity::class.java).putExtra(
                        "roomids", LoginUtils.roomid
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    App.getInstance().startActivity(intent)
                    webtophonedialog!!.dismiss()
                } else {
                    showwebvideoQX()
                    GlobalFun.Toast("请给与相机及存储权限后使用本功能")
                }
            }


            webtophonedialog!!.getWindow()?.setGravity(Gravity.CENTER)
            val lp = webtophonedialog!!.getWindow()!!.getAttributes()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽高
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            webtophonedialog!!.getWindow()?.setAttributes(lp)
            webtophonedialog!!.setCanceledOnTouchOutside(true)
            webtophonedialog!!.setCancelable(false)
            webtophonedialog!!.show()
        } catch (e: java.lang.Exception) {
            LogUtils.e("无法正常接听视频通话")
            e.printStackTrace()
        }
    }

    /**
     * Reuses the video-call layout as a permission prompt, relabeling its two buttons "去授权" and
     * "拒绝". The authorize button requests each missing permission on its own and closes the dialog
     * at once, without waiting for the results.
     */
    fun showwebvideoQX() {
        try {
            val mRxPermissions = RxPermissions(this)
            // 判断权限
            mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
            mRxPermissions.isGranted(Manifest.permission.CAMERA)
            val dialog = Dialog(this, R.style.CustomDialog)
            val view: View =
                LayoutInflater.from(this).inflate(R.layout.layout_dialog_webvideo, null, false)


            val answer = view.findViewById<TextView>(R.id.answer)
            val codeimg = view.findViewById<ImageView>(R.id.codeimg)

            val hangup = view.findViewById<TextView>(R.id.hangup)
            val messageView = view.findViewById<TextView>(R.id.fromname)
            messageView.text =
                "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！"
            answer.text = "去授权"
            hangup.text = "拒绝"
            dialog.setContentView(view)

            dialog.setCancelable(false)
            hangup.setOnClickListener {
                dialog.dismiss()

            }
            answer.setOnClickListener {
                if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mRxPermissions.requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                        .subscribe {
                        }.isDisposed
                }
                if (!mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    mRxPermissions.requestEachCombined(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                        .subscribe {
                        }.isDisposed
                }
                if (!mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
                    mRxPermissions.requestEachCombined(
                        Manifest.permission.CAMERA,
                    )
                        .subscribe {
                        }.isDisposed
                }
                dialog.dismiss()
            }


            dialog.getWindow()?.setGravity(Gravity.CENTER)
            val lp = dialog.getWindow()!!.getAttributes()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽高
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.getWindow()?.setAttributes(lp)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(false)
            dialog.show()
        } catch (e: java.lang.Exception) {
            LogUtils.e("无法正常获取权限")
            e.printStackTrace()
        }
    }

    /**
     * Three results are handled. Code 100 (camera) crops App.imageUri. Code 123 (gallery) crops
     * the first path in "selectItems". The crop result is shown in the getPhoto view and uploaded.
     * Each branch only prints its exceptions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {   // 拍照
            try {
                clipPhoto(App.imageUri)// 拍照
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {// 本地相册
            try {
                // 单选
                val selectItems = data!!.getStringArrayListExtra("selectItems")!!
                val path = selectItems[0]
                val photoFile = File(path)
                var picUri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val authority = App.getInstance().packageName + ".provider"
                    picUri = FileProvider.getUriForFile(
                        App.getInstance(),
                        authority,
                        photoFile
                    )
                } else {
                    picUri = Uri.fromFile(photoFile)
                }
                val imageUri = picUri
                clipPhoto(imageUri)// 相册
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {// 裁剪结果
            try {
                val result = CropImage.getActivityResult(data)
                val bitmap =
                    MediaStore.Images.Media.getBitmap(App.getInstance().contentResolver, result.uri)
                findViewById<RadiusImageView>(R.id.getPhoto).setImageBitmap(bitmap)
                // The cropped bitmap is uploaded through GlobalFun.talkViewModel with the stored
                // petname and label. The !! on both reads throws if mmkv returns null.
                val label = App.mmkv.getString("label", "")!!
                val mTalkViewModel = GlobalFun.talkViewModel
                mTalkViewModel.updateImg(
                    bitmap,
                    App.mmkv.getString("petname", "")!!,
                    this,
                    label
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The channel is created before posting, because from API 26 a notification needs an existing
     * channel. The fixed id 195099 makes each new call notification replace the previous one.
     * Tapping it opens PushRootEncodeActivity and dismisses the notification.
     */
    internal fun showNotification(context: Context, message:String) {
        val channelId = "webtovideo" // 通知渠道ID
        createNotificationChannel(context)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 配置点击通知时启动的Activity
        val intent = Intent(context, PushRootEncodeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, channelId)
            .setContentTitle("您有通话待接听！")
            .setContentText(message)
            .setSmallIcon(R.mipmap.ic_launcher) // 通知图标
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        val notificationId = 195099

        notificationManager.notify(notificationId, notification)

    }


    /**
     * Crops with a fixed 1:1 ratio. The result comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun clipPhoto(uri: Uri?) {
        //启动裁剪
        CropImage.activity(uri)
            .setBorderCornerColor(resources.getColor(R.color.gkblue))
            .setCropMenuCropButtonTitle("裁切上传")
            .setAspectRatio(1, 1)
            .start(this)
    }


    //软件升级
    private fun startUpdate(
        url: String,
        code: Int,
        codeName: String,
        size: String,
        description: String,
        md5: String,
        mustUpdate: Boolean
    ) {
        // The APK is saved under a "YJZSAPP" folder in the path returned by
        // FileUtils.getsdcardpath. A mustUpdate value of true makes the upgrade forced. This
        // activity receives the dialog button callbacks and the download progress callbacks.
        val path =
            FileUtils.getsdcardpath(App.getInstance()) + "YJZSAPP" + File.separator
        val builder = UpdateConfiguration()
            //输出错误日志
            .setEnableLog(true)
            //下载完成自动跳动安装页面
            .setJumpInstallPage(true)
            //设置对话框背景图片
            .setDialogImage(R.mipmap.ic_dialog)
            //设置按钮的颜色
            .setDialogButtonColor(Color.parseColor("#7BAAFF"))
            //设置按钮文字颜色
            .setDialogButtonTextColor(Color.WHITE)
            //设置是否显示通知栏进度
            .setShowNotification(true)
            //设置是否提示后台下载toast
            .setShowBgdToast(true)
            //设置强制更新
            .setForcedUpgrade(mustUpdate)
            //设置对话框按钮的点击监听
            .setButtonClickListener(this)
            //设置下载过程的监听
            .setOnDownloadListener(this)

        DownloadManager.getInstance(this)
            .setApkName("ESFileExplorer.apk")
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.pay)
            .setShowNewerToast(true)
            .setConfiguration(builder)
            .setDownloadPath(path)
            .setApkVersionCode(code)
            .setApkVersionName(codeName)
            .setApkSize(size)
            .setApkDescription(description)
            .setApkMD5(md5)
            .download()
    }

    override fun onButtonClick(id: Int) {

    }

    override fun start() {
        ToastUtils.showLong("下载中...")
        // The progress dialog cannot be cancelled by the back key or by an outside touch, so it
        // stays until done(), cancel() or error() dismisses it.
        updateDialog =
            CustomProgressDialog(this, "下载中...", R.drawable.frame)
        updateDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        updateDialog!!.setCancelable(false)
        updateDialog!!.setCanceledOnTouchOutside(false)
        updateDialog!!.show()
    }

    override fun downloading(max: Int, progress: Int) {
        // Converts to a percentage with float division. For example, 2,500,000 of 10,000,000 gives
        // 25.0, shown as "下载中...25%". If max and progress are both 0, the result is NaN, and
        // toInt() turns that into 0%.
        val curr = progress.toFloat() / max.toFloat() * 100
        updateDialog!!.setContent("下载中..." + curr.toInt() + "%")
        LogUtils.eTag(
            "afe2faefaf",
            "downloading--- max = " + max + "----progress = " + progress + "----" + curr
        )
    }

    /**
     * done(), cancel() and error() only close the progress dialog. Their !! requires that start()
     * has created it.
     */
    override fun done(apk: File?) {
        updateDialog!!.dismiss()
    }

    override fun cancel() {
        updateDialog!!.dismiss()
    }

    override fun error(e: Exception?) {
        updateDialog!!.dismiss()
    }

}
