/*
 * Runs a talk-room screen: a four-page pager (member list, voice history, live location, my page)
 * under a bottom bar whose center button is push-to-talk, with a room card showing who is speaking
 * and for how long. Room state comes in through LiveEventBus topics and GlobalViewModel LiveData.
 * The speaking and receiving flags start and stop two one-second main-thread timers, and each tick
 * builds a CardOneInfo and hands it to GlobalViewModel.setCardOneInfo. The screen also covers a
 * location-gated alarm with optional camera push through nodePublisher, a sign-in POST, leaving to
 * the background, photo-crop results and app-update downloads. Observers registered with
 * observeForever in onCreate are removed again in onDestroy.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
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
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalFun.Toast
import com.zalderix.walkietalkie.base.global.GlobalFun.askDW
import com.zalderix.walkietalkie.base.global.GlobalFun.askPermission
import com.zalderix.walkietalkie.base.global.GlobalFun.description
import com.zalderix.walkietalkie.base.global.GlobalFun.dialog
import com.zalderix.walkietalkie.base.global.GlobalFun.dialogAlarmPush
import com.zalderix.walkietalkie.base.global.GlobalFun.initpush
import com.zalderix.walkietalkie.base.global.GlobalFun.ispush
import com.zalderix.walkietalkie.base.global.GlobalFun.myjoinRoomId
import com.zalderix.walkietalkie.base.global.GlobalFun.nodePublisher
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.service.CreateNotification
import com.zalderix.walkietalkie.base.service.GlobalService
import com.zalderix.walkietalkie.base.service.LocService
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom
import com.zalderix.walkietalkie.base.widget.NonSwipeableViewPager
import com.zalderix.walkietalkie.mainpage.AllRoomActivity
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.fragment.ChatHistoryFragment
import com.zalderix.walkietalkie.talkpage.fragment.DwFragment
import com.zalderix.walkietalkie.talkpage.fragment.FragmentNewMore
import com.zalderix.walkietalkie.talkpage.fragment.PListFragment
import com.zalderix.walkietalkie.talkpage.fragment.PListFragmentB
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

/**
 * The activity acts as its own listener for bottom-bar clicks, touches and long presses, for
 * update-download progress and buttons, and for plain view clicks. That is why initConfigs passes
 * this three times to bnv_main_room.setOnListener and why the download callbacks at the end of the
 * class drive updateDialog.
 */
class PushTalkRoomActivityB : BaseActivity(),
    BottomNavigationBarRoom.onBottomNavClickListener,
    BottomNavigationBarRoom.onBottomCenterOnTouchListener,
    OnDownloadListener, OnButtonClickListener, View.OnClickListener,
    BottomNavigationBarRoom.onBottomCenterOnLongClickListener {

    /**
     * Koin-provided view model. It is used here only for updateHomePageCardInfo on each timer tick
     * and setHomeCardDefault when a timer ends or times out.
     */
    private val viewModel: TalkViewModel by viewModel()
    private var animator: ObjectAnimator? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private lateinit var bnv_main_room: BottomNavigationBarRoom
    private lateinit var hxgsignlayout: LinearLayout
    /**
     * Its text comes straight from the "signstate" event observed in onCreate. Tapping it calls
     * hxgsign().
     */
    internal lateinit var hxgsign: TextView
    /**
     * Tab titles for tab_layout.setViewPager. Their order has to match the order in which
     * initViews adds fragments, because both are indexed by the same page position.
     */
    private val titles = arrayOf("成员列表", "语音历史", "实时位置", "我的")
    /**
     * Filled once in initViews in pager order: member list, history, location, my page. The pager
     * adapter returns these instances rather than creating new ones.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var tab_layout: SlidingTabLayout
    private lateinit var room_details: ImageView
    private lateinit var room_share: ImageView
    private lateinit var room_back: LinearLayout
    private lateinit var historyTab: TabView
    private lateinit var mypage: TabView
    private lateinit var loc: TabView
    private lateinit var memberTab: TabView
    private lateinit var room_online: TextView
    private lateinit var voice_tishi: ImageView
    private lateinit var callpolice: ImageView
    lateinit var pListFragment: PListFragment
    /**
     * Restored from the "key" entry of the saved bundle in onCreate and written back under the
     * same key in onSaveInstanceState. Nothing else assigns it, so it only carries its value
     * across recreations.
     */
    private var savedState: String? = null
    /**
     * Last text sent to CreateNotification.change. The card observer compares against it, so the
     * one-second card updates do not re-post an unchanged notification.
     */
    var previousMsg: String? = null
    var isshow = false

    //录音权限
    private var permissionListAudio: MutableList<String> = arrayListOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Both handlers use the main looper, so timer runnables can touch LiveData and views directly.
     * handler drives the own-speaking timer and handler_r drives the receiving timer.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val handler_r = Handler(Looper.getMainLooper())
    /**
     * Kept so the stop functions and onDestroy can remove a queued runnable. Once a timer has
     * started, its field stays non-null, so the stop functions also act after a timer has already
     * ended.
     */
    private var timerRunnable: Runnable? = null
    private var timerRunnable_r: Runnable? = null

    /**
     * Elapsed seconds of the current speaking and receiving sessions. Each start function resets
     * its counter to 0.
     */
    private var currentTimeInSeconds = 0
    private var currentTimeInSeconds_r = 0

    /**
     * lateinit because these observers are built in onCreate but must be the same instances later
     * for removeObserver in onDestroy and onBackPressed.
     */
    private lateinit var getOutOfTheRoomObserver: Observer<String?>
    private lateinit var speackingObserver: Observer<Boolean>
    private lateinit var receiveObserver: Observer<Boolean>

    /**
     * Order matters here. initViews binds the views that initConfigs and the observers below use
     * (room_details, bnv_main_room, room_online, hxgsign), so it must run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()
        setContentView(R.layout.activity_pushtalkroomb)
        // The privacy consent is recorded on the map SDK before initialize is called.
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        SDKInitializer.initialize(applicationContext)
        Utils.initbh(this)
        App.mmkv.putBoolean("isLogin", true)
        initViews()
        initConfigs()
        initIcon()
        // Only a non-null saved "key" value overwrites savedState, so a fresh start leaves it
        // null.
        savedInstanceState?.getString("key")?.also {
            savedState = it
        }
        LogUtils.e("ocreate")

        //用于维护成员列表状态的更新
        var lastPhones = ""
        // lastPhones is captured by this lambda and holds the last "speakPhone,receivePhone" pair
        // that was broadcast. RefreshRoomSpeackState is posted only when the pair changes. Null
        // values interpolate as "null", so a null speaking phone with receive phone B gives
        // "null,B".
        LiveEventBus.get<CardOneInfo>("UpdataRoomCardInfo")
            .observe(this, Observer { cardInfo ->
                try {
                    // Both flags are read from mmkv on every event, not from GlobalViewModel, and
                    // they decide which animation branch below is taken.
                    val isReceive = App.mmkv.getBoolean("isReceive", false)
                    val isSpeack = App.mmkv.getBoolean("Speacking", false)
                    findViewById<TextView>(R.id.room_speack_name).text =
                        cardInfo?.speackerName
                    findViewById<TextView>(R.id.room_speack_time).text =
                        cardInfo?.time
                    //讲话人与收听中讲话人的电话号码有变化时通知成员列表
                    val currentSpeackPhone = GlobalViewModel.currentSpeackPhone.value
                    val curreventReceivePhone =
                        GlobalViewModel.currentReceiveSpeackPhone.value
                    val speackPhones = "$currentSpeackPhone,${curreventReceivePhone}"
                    if (speackPhones != lastPhones) {
                        LiveEventBus.get<Any>("RefreshRoomSpeackState").post(speackPhones)
                        lastPhones = speackPhones
                    }

                    //用于更新房间卡片状态
                    cardInfo.speackState?.let { speackState ->
                        if (speackState.contains("空闲")) {
                            // There are three cases. A state containing "空闲" hides the animation.
                            // A state containing "正在讲话" while not speaking locally but receiving
                            // shows othervoice. Anything else shows voice2 with
                            // setCenterImg(false). Timer cards use "正在讲话中", so a receive tick with
                            // Speacking false and isReceive true takes the second branch, while an
                            // own-speaking tick takes the third.
                            findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                                View.INVISIBLE
                            bnv_main_room.setCenterImg(true)
                            findViewById<LottieAnimationView>(R.id.room_voice2).cancelAnimation()
                            // Clearing lastPhones on idle means the next busy card posts its pair
                            // again even if it names the same phones as before. "clean" tells the
                            // member list to drop its speaking marks.
                            lastPhones = ""
                            LiveEventBus.get<Any>("RefreshRoomSpeackState").post("clean")
                        } else if (speackState.contains("正在讲话") && !isSpeack && isReceive) {
                            findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                                View.VISIBLE
                            bnv_main_room.setCenterImg(true)
                            findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.othervoice)
                            // The isAnimating guard stops the Lottie animation from restarting on
                            // each one-second card update.
                            if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating) {
                                findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                            }
                        } else {
                            findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                                View.VISIBLE
                            bnv_main_room.setCenterImg(false)
                            findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.voice2)
                            if (!findViewById<LottieAnimationView>(R.id.room_voice2).isAnimating) {
                                findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                            }
                        }
                    }
                    findViewById<TextView>(R.id.room_speack_state).text =
                        cardInfo?.speackState
                    findViewById<TextView>(R.id.room_name).text =
                        cardInfo?.roomName
                    findViewById<TextView>(R.id.room_number).text =
                        cardInfo?.roomId
                    findViewById<TextView>(R.id.room_title).text =
                        cardInfo?.roomName
                    findViewById<TextView>(R.id.room_name).text =
                        cardInfo?.roomName
                    // A speaker of "-" (what the stop functions write) maps to the idle text. Any
                    // other name gives "<name>正在讲话". Because the elapsed time is not part of this
                    // text, ticks in the same session leave the notification alone.
                    val roomNoti =
                        if (cardInfo?.speackerName == "-") "空闲中" else "${cardInfo?.speackerName}正在讲话"
                    if (roomNoti != previousMsg) {
                        CreateNotification.change("房间名称：${cardInfo?.roomName}", roomNoti)
                        LogUtils.e("gggggrsdfsfasda0000", "\"房间名称：${roomNoti}\"")
                        previousMsg = roomNoti
                    }
                } catch (e: Exception) {
                    // Any exception while filling the card is logged, and the rest of that update
                    // is skipped.
                    LogUtils.e("gggggrsdfsfasda0000", "${e.message}")
                }
            })

        // Online means status == 2. With 3 of 5 members at status 2 the label reads "(3/5)". When
        // the list is empty or nobody is online, the label keeps its previous text.
        GlobalViewModel.plistBeans.observe(this, object : Observer<List<PlistBean>> {
            override fun onChanged(members: List<PlistBean>?) {
                LogUtils.e("sdasfaefawqw", "人员列表变化")
                if (members != null) {
                    var onlineNum = 0
                    //当前人数填充
                    for (item in members) {
                        if (item?.status == 2)
                            onlineNum++
                    }
                    if (members.size > 0 && onlineNum > 0) {
                        room_online.text = "($onlineNum/${members.size})"
                    }
                }
            }

        })

        // Any post on Get_out_of_the_room closes this screen after resetting the home card. The
        // observer is removed in onDestroy and on confirmed exit.
        getOutOfTheRoomObserver = Observer {
            LiveEventBus.get<Any>("RefreshRoomList").post("HomeCardDefault")
            finish()
        }
        LiveEventBus.get<String>("Get_out_of_the_room").observeForever(getOutOfTheRoomObserver)

        // On true, the timer is stopped before it is started, so repeated true values restart the
        // count at 00:00 instead of queuing a second runnable. Note that stopTimer also writes the
        // idle card when nothing is being received.
        speackingObserver = object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                LogUtils.e("讲话状态", t.toString())
                if (t) {
                    stopTimer()
                    startTimer()
                } else {
                    stopTimer()
                }
            }

        }
        // observeForever is not tied to the lifecycle, so the timers keep reacting while the
        // activity is stopped in the background. This is why onDestroy removes the observer.
        GlobalViewModel.speacking.observeForever(speackingObserver)

        // Mirrors speackingObserver for the receiving flag, using the _Receive timer pair and
        // handler_r.
        receiveObserver = object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                LogUtils.e("收听状态", t.toString())
                if (t) {
                    stopTimer_Receive()
                    startTimer_Receive()
                } else {
                    stopTimer_Receive()
                }
            }

        }
        GlobalViewModel.isReceive.observeForever(receiveObserver)

        bnv_main_room.img1.setImageResource(R.mipmap.hxgcylbs)

        // The payload has every '[' and ']' removed before parsing, so a one-element array like
        // [{...}] becomes a single object. A non-numeric versionCode throws inside toInt and only
        // gets logged. Any updateFlag other than "0" makes the update forced.
        LiveEventBus.get<String>("updateApp", String::class.java)
            .observe(this, Observer{ update ->
                try {
                    val updateJson = update.replace(Regex("[\\[\\]]"), "")
                    val updateInfo = JSON.parseObject(updateJson, UpdateInfo::class.java)
                    updateInfo.run {
                        startUpdate(
                            appUrl,
                            versionCode.toInt(),
                            versionName, appSize,
                            appDescription,
                            appMd5,
                            updateFlag != "0"
                        )
                    }
                }catch (e:Exception){
                    LogUtils.dTag("updatejson",e.message)
                }
            })


        // The event carries the display text itself. onResume and hxgsign call
        // Constant.getsignstate to refresh it.
        LiveEventBus.get<String>("signstate", String::class.java)
            .observe(this, Observer { state ->
                hxgsign.text = state
            })
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * The limit is 60 s, or 3600 s when the room owner id equals GlobalFun.phone. The first run is
     * immediate: at t=0 the count goes to 1 (00:01), and at t=59 it reaches 60 (01:00). At t=60
     * the count is no longer below 60, so the timeout branch runs. Minutes are (s % 3600) / 60, so
     * 75 s shows "01:15".
     */
    private fun startTimer() {
        var totalTimeInSeconds = 60L; //1分钟
        if (GlobalViewModel.roomItem.value?.ownerid == GlobalFun.phone) {
            totalTimeInSeconds = 3600L;  //1小时
        }
        currentTimeInSeconds = 0
        timerRunnable = object : Runnable {
            override fun run() {
                if (currentTimeInSeconds < totalTimeInSeconds) {
                    currentTimeInSeconds++

                    val formattedTime = String.format(
                        "%02d:%02d",
                        (currentTimeInSeconds % 3600) / 60,
                        currentTimeInSeconds % 60
                    )
                    println("当前时间：$formattedTime")

                    val speackName = GlobalViewModel.currentSpeackName
                    val anotherName = GlobalViewModel.roomItem.value?.anothername
                    val roomName = GlobalViewModel.roomItem.value?.name
                    val cardOneInfo = CardOneInfo(
                        speackName,
                        formattedTime,
                        "正在讲话中",
                        roomName,
                        anotherName
                    )
                    GlobalViewModel.setCardOneInfo(cardOneInfo)
                    viewModel.updateHomePageCardInfo()

                    LogUtils.e("hfdhdfgasdadsds_speack", "$speackName")
                    // Reposting itself every second is what keeps the timer running. The timeout
                    // branch does not repost, which ends the loop.
                    handler.postDelayed(this, 1000)
                } else {
                    timerRunnable?.let {
                        handler.removeCallbacks(it)
                    }
                    // A limit above 60 can only come from the owner path, so it gets the generic
                    // timeout toast. Everyone else is told about the 60 s cutoff.
                    if (totalTimeInSeconds > 60) {
                        GlobalFun.Toast("对讲超时自动下麦")
                    } else {
                        GlobalFun.Toast("60s自动下麦")
                    }
                    GlobalService.soundPool?.playError()
                    // The timeout releases the talk for the current room through GlobalFun.actUp
                    // and resets the home card. roomItem must still be set at this point because
                    // its id is force-unwrapped.
                    GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!)
                    viewModel.setHomeCardDefault()
                }
            }
        }
        handler.post(timerRunnable!!)
    }

    /**
     * Does nothing until startTimer has run at least once. The idle card ("-", "00:00", "空闲中") is
     * written only when no receive session is active, so ending one's own talk does not blank a
     * card that the receive timer is still updating.
     */
    fun stopTimer() {
        timerRunnable?.let {
            handler.removeCallbacks(it)
            if (GlobalViewModel.isReceive.value != true) {
                val anotherName = GlobalViewModel.roomItem.value?.anothername
                val roomName = GlobalViewModel.roomItem.value?.name
                val cardOneInfo =
                    CardOneInfo(
                        "-",
                        "00:00",
                        "空闲中",
                        roomName,
                        anotherName
                    )
                GlobalViewModel.setCardOneInfo(cardOneInfo)
                viewModel.setHomeCardDefault()
            }
        }
    }

    /**
     * Unlike startTimer there is no upper limit, and it counts until stopTimer_Receive. It
     * publishes the card only while not speaking locally, so one's own speaking card takes
     * priority, but it keeps rescheduling so the count continues underneath.
     */
    fun startTimer_Receive() {
        currentTimeInSeconds_r = 0
        timerRunnable_r = object : Runnable {
            override fun run() {
                currentTimeInSeconds_r++
                val formattedTime = String.format(
                    "%02d:%02d",
                    (currentTimeInSeconds_r % 3600) / 60,
                    currentTimeInSeconds_r % 60
                )

                if (GlobalViewModel.speacking.value != true) {
                    val speackName = GlobalViewModel.currentReceiveSpeackName
                    val anotherName = GlobalViewModel.roomItem.value?.anothername
                    val roomName = GlobalViewModel.roomItem.value?.name
                    val cardOneInfo =
                        CardOneInfo(
                            speackName,
                            formattedTime,
                            "正在讲话中",
                            roomName,
                            anotherName
                        )
                    GlobalViewModel.setCardOneInfo(cardOneInfo)
                    viewModel.updateHomePageCardInfo()

                    LogUtils.e("hfdhdfgasdadsds_Receive", "$speackName")
                }
                handler_r.postDelayed(this, 1000)
            }
        }
        handler_r.post(timerRunnable_r!!)
    }

    /**
     * The idle card is written only when not speaking locally. This mirrors the check in stopTimer
     * so neither timer clears the other's active card.
     */
    fun stopTimer_Receive() {
        timerRunnable_r?.let {
            handler_r.removeCallbacks(it)
            if (GlobalViewModel.speacking.value != true) {
                val anotherName = GlobalViewModel.roomItem.value?.anothername
                val roomName = GlobalViewModel.roomItem.value?.name
                val cardOneInfo =
                    CardOneInfo("-", "00:00", "空闲中", roomName, anotherName)
                GlobalViewModel.setCardOneInfo(cardOneInfo)
                viewModel.setHomeCardDefault()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes back the value restored in onCreate under the same "key".
        outState.putString("key", savedState)
    }

    /**
     * 初始化页面控件与分页
     */
    private fun initViews() {
        // The floating button is dismissed on entry here, and onResume dismisses it again after a
        // short delay.
        EasyFloat.dismissAppFloat("FAB")
        // The intent extra "roomids" wins, with the current roomItem id as fallback. One of them
        // must be non-null, because the force-unwrap when assigning myjoinRoomId throws otherwise.
        val roomid = intent.getStringExtra("roomids") ?: run {
            LogUtils.e(
                "sdasfaefawqw",
                "进入房间4  roomids == null" + GlobalViewModel.roomItem.value?.id
            )
            GlobalViewModel.roomItem.value?.id
        }
        GlobalViewModel.currentRoomid = roomid
        myjoinRoomId = roomid!!

        // Insertion order sets the page indexes that MEMBERLIST, HISTORYLIST, LOCT and MYPAGE
        // refer to, and it must line up with titles.
        fragments.add(PListFragmentB())
        fragments.add(ChatHistoryFragment())
        fragments.add(DwFragment())
        fragments.add(FragmentNewMore())
        this.callpolice = this.findViewById(R.id.callpolice);
        this.tab_layout = this.findViewById(R.id.tab_layout)
        this.room_details = this.findViewById(R.id.room_details)
        this.room_share = this.findViewById(R.id.room_share)
        this.bnv_main_room = this.findViewById(R.id.bnv_main_room)
        this.hxgsignlayout = findViewById(R.id.hxgsignlayout)
        this.hxgsign = findViewById(R.id.hxgsign)
        this.memberTab = this.findViewById(R.id.shouye)
        this.historyTab = this.findViewById(R.id.message)
        this.loc = this.findViewById(R.id.goods)
        this.mypage = this.findViewById(R.id.more)
        this.room_online = this.findViewById(R.id.room_online)
        // The same index order as the pager, so updateCurrentTab(i) highlights the TabView of page
        // i.
        mTabViews.add(memberTab)
        mTabViews.add(historyTab)
        mTabViews.add(loc)
        mTabViews.add(mypage)
        updateCurrentTab(INDEX_NOW)
        this.memberTab.setOnClickListener {
            INDEX_NOW = MEMBERLIST
            findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                INDEX_NOW,
                true
            )
            updateCurrentTab(INDEX_NOW)
        }
        this.historyTab.setOnClickListener {
            INDEX_NOW = HISTORYLIST
            findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                INDEX_NOW,
                true
            )
            updateCurrentTab(INDEX_NOW)
        }
        this.loc.setOnClickListener {
            INDEX_NOW = LOCT
            findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                INDEX_NOW,
                true
            )
            updateCurrentTab(INDEX_NOW)
        }
        this.mypage.setOnClickListener { }
        hxgsign.setOnClickListener {
            hxgsign()
        }
        this.room_back = this.findViewById(R.id.room_back)
        this.voice_tishi = this.findViewById(R.id.voice_tishi)
        tab_layout.setIndicatorWidthEqualTitle(true)
        // The adapter returns the prebuilt fragments. An offscreen limit of 4 is at least the
        // three other pages, so all four stay attached once created.
        val topPagerAdapter =
            object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        findViewById<NonSwipeableViewPager>(R.id.view_pager).setAdapter(topPagerAdapter)
        findViewById<NonSwipeableViewPager>(R.id.view_pager).setOffscreenPageLimit(4);
        tab_layout.setViewPager(
            findViewById(R.id.view_pager),
            titles, this, fragments
        )

        initConfig()
        // Switches to PushTalkRoomActivity for LoginUtils.roomid with a flip animation, after
        // setting the "old" flag to false, and finishes this screen.
        click(voice_tishi){
            App.mmkv.putBoolean("old", false)
            val intent =
                Intent(this, PushTalkRoomActivity::class.java)
            intent.putExtra(
                "roomids",
                LoginUtils.roomid
            )
            startActivity(intent)
            overridePendingTransition(
                R.anim.flip_in,
                R.anim.flip_out
            )
            finish()
        }
        // Opens AllRoomActivity with type "2".
        click(callpolice){
            val intent =
                Intent(this, AllRoomActivity::class.java)
            intent.putExtra("type", "2");
            startActivity(intent)
        }
    }

    /**
     * 实例化配置信息
     */
    fun initConfigs() {
        // Needs the views bound in initViews. The empty tab-select listener means tab_layout
        // selections cause no extra work here.
        audioManager =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.room_details.setOnClickListener(this)
        this.room_share.setOnClickListener(this)
        bnv_main_room.setOnListener(
            this,
            this, this
        )
        this.room_back.setOnClickListener(this)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Room ids are taken from LoginUtils on every resume, overriding what initViews set.
     * LoginUtils.roomid must be non-null because of the force-unwrap. The sign-in state is also
     * refreshed and its row shown or hidden.
     */
    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)
        waitDialog?.dismiss()
        findViewById<TextView>(R.id.room_title).text = LoginUtils.roomname
        findViewById<TextView>(R.id.room_name).text = LoginUtils.roomname
        GlobalViewModel.currentRoomid = LoginUtils.roomid
        myjoinRoomId = LoginUtils.roomid!!
        // The 350 ms delay lets the dismissal run after the FAB_SHOW that onStop posts 50 ms after
        // stopping, so the floating button is gone once the screen is back.
        HandlerAction.HANDLER.postDelayed({
            EasyFloat.dismissAppFloat("FAB")
        }, 350)
        LogUtils.e("getsignstate1")
        Constant.getsignstate()
        isshowsign()
    }


    override fun onPause() {
        super.onPause()
        LogUtils.e("dddsdgsr", "Activity即将进入后台FAB_SHOW")
    }

    /**
     * position is the tapped tab's index. 0, 1 and 3 switch the pager directly, and 2 needs a
     * running location service.
     */
    override fun onLayoutClick(viewId: Int, position: Int, imgState: Boolean) {
        when (position) {
            0 -> {
                INDEX_NOW = MEMBERLIST
                findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                    INDEX_NOW,
                    true
                )
                updateCurrentTab(INDEX_NOW)
                isshowsign()
            }
            1 -> {
                INDEX_NOW = HISTORYLIST
                findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                    INDEX_NOW,
                    true
                )
                updateCurrentTab(INDEX_NOW)
                isshowsign()
            }
            // Without a location service nothing switches, but isshowsign still runs. Both askDW
            // callbacks do the same switch and then post "mapInit", so the map page is initialised
            // whichever way the dialog is closed.
            2 -> {
                if (GlobalService.locService != null) {
                    val title = resources.getString(R.string.dwfragment)
                    val msg = resources.getString(R.string.dwshare)
                    askDW(this, msg, title, {
                        tab_layout.currentTab = 2
                        INDEX_NOW = LOCT
                        findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                            INDEX_NOW,
                            true
                        )
                        updateCurrentTab(INDEX_NOW)
                        LiveEventBus.get<Any>("mapInit").post("")
                    }, {
                        tab_layout.currentTab = 2
                        INDEX_NOW = LOCT
                        findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                            INDEX_NOW,
                            true
                        )
                        updateCurrentTab(INDEX_NOW)
                        LiveEventBus.get<Any>("mapInit").post("")
                    }, null)
                }
                isshowsign()
            }
            3 -> {
                INDEX_NOW = MYPAGE
                findViewById<NonSwipeableViewPager>(R.id.view_pager).setCurrentItem(
                    INDEX_NOW,
                    true
                )
                updateCurrentTab(INDEX_NOW)
                isshowsign()
            }
            else -> {

            }
        }


    }

    /**
     * Reads the pager's current item, so callers run it after setCurrentItem. The sign row is
     * hidden only on MYPAGE (index 3).
     */
    fun isshowsign() {
        try {
            if (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem == MYPAGE) {
                hxgsignlayout.visibility = View.GONE
            } else {
                hxgsignlayout.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This is the alarm entry. A latitude whose text contains "-" or that is at most 0
            // counts as having no fix: LAT 0.0 stops here and asks for GPS, while 31.2 continues.
            // The dialog's input is kept in warmmsg, and the camera push starts only if
            // App.canpush is true.
            R.id.room_share -> {
                //判断当前定位信息是否可用，不可用则要求打开定位
                if (LocService.LAT.toString().contains("-") || LocService.LAT <= 0) {
                    LogUtils.d("onLocationChanged", "jd.contains(-)")
                    ToastUtils.showShort("暂无定位信息")
                    askDW(
                        this,
                        "需要您手动打开GPS开关并授予定位权限后才能使用！",
                        "本功能需要位置信息，以确定上报位置。",
                        { }, { }, null
                    )
                    return
                }
                dialogAlarmPush(100, "一键报警", "", "报警信息(选填)") {
                    LogUtils.e("一键报警", it)
                    warmmsg = it
                    if (App.canpush) {
                        visiblepush()
                    }
                }.show(supportFragmentManager)
            }
            R.id.room_details -> {
            }
            R.id.room_back -> {
                // ispush is cleared before leaving so no live push is considered active.
                ispush = false

                outroom()
            }
            else -> {
            }
        }
    }

    /**
     * With overlay permission, this asks for the floating button for the current room, stops and
     * releases nodePublisher, and moves the task back without finishing. Without it, both dialog
     * buttons do the same teardown. The first opens the overlay settings page for this package,
     * and the second moves the task back with no floating button posted.
     */
    private fun outroom() {
        if (hasOverlayPermission(this)) {
            LiveEventBus.get<Any>("FAB_SHOW")
                .post(
                    GlobalViewModel.roomItem.value?.id
                )
            findViewById<FrameLayout>(R.id.pushfloatlayout).visibility =
                View.GONE
            try {
                ispush = false
                nodePublisher.stopPreview()
                nodePublisher.stop()
                nodePublisher.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            moveTaskToBack(true)
        } else {
            dialog(
                "温馨提示",
                "请开启悬浮窗权限!",
                "(可在后台时通过悬浮窗实时对讲)",
                "去开启",
                {
                    findViewById<FrameLayout>(R.id.pushfloatlayout)
                        .visibility = View.GONE
                    try {
                        ispush = false
                        nodePublisher.stopPreview()
                        nodePublisher.stop()
                        nodePublisher.release()
                    } catch (e: java.lang.Exception) {
                    }
                    val uri = Uri.parse("package:" + packageName)
                    val intent =
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                    startActivity(intent)
                }, {
                    findViewById<FrameLayout>(R.id.pushfloatlayout)
                        .visibility = View.GONE
                    try {
                        ispush = false
                        nodePublisher.stopPreview()
                        nodePublisher.stop()
                        nodePublisher.release()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    moveTaskToBack(true)
                }).show(supportFragmentManager)
        }
    }

    /**
     * Starts a talk. Only an explicit false network flag blocks it, so a null value passes, and
     * nothing happens unless leaveTheRoom is true. With the audio permission it plays the down
     * sound, posts "<roomId>,0" on mic_state_1000 and sets isCan, which the release in onTouch
     * requires. Without it, an explanation dialog leads to the permission request.
     */
    override fun onLongClick(viewId: Int) {
        if (GlobalViewModel.netWortListen.value ==false) {
            Toast("请检查网络是否正常！")
            GlobalService.soundPool?.playError()
            return
        }
        if (GlobalViewModel.leaveTheRoom.value != true) return
        // The center image's position becomes the reference point that ACTION_MOVE in onTouch
        // measures against.
        startX = bnv_main_room.imgCenter.x
        startY = bnv_main_room.imgCenter.y
        LogUtils.e("ssdadfhgdhtdhdrh", "Touch_DOWN")
        if (PermissionX.isGranted(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            GlobalService.soundPool?.playDown()
            LiveEventBus.get<Any>("mic_state_1000")
                .post(
                    "${GlobalViewModel.roomItem.value?.id},0"
                )
            isCan = true
        } else {
            description(
                this,
                R.raw.voice2,
                null,
                "   语音对讲功能需要您授予录音权限才能正常运行！",
                {
                    askPermission(
                        this,
                        { },
                        { },
                        permissionListAudio
                    )
                },
                { }
            )
        }
    }


    /**
     * True only after onLongClick has taken the mic. It is cleared on every up or cancel, so a
     * short tap never sends a release.
     */
    var isCan: Boolean = false

    var startX = 0f

    var startY = 0f

    /**
     * Set when a large move has already released the mic, so the following up event does not
     * release it a second time.
     */
    var ismovecancle: Boolean = false
    /**
     * ACTION_DOWN does not take the mic (onLongClick does); it only resets ismovecancle. The whole
     * handler is ignored unless leaveTheRoom is true.
     */
    override fun onTouch(viewId: Int, event: MotionEvent?, imgState: Boolean) {
        if (GlobalViewModel.leaveTheRoom.value != true) return
        when (event?.action) {
            //按住
            MotionEvent.ACTION_DOWN -> {
                ismovecancle = false
                LogUtils.e("ButtonSwipe", "ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.e("ButtonSwipe", "move")

                val dx = Math.abs(event.x - startX)
                val dy = Math.abs(event.y - startY)

                // The Manhattan distance must exceed 400: from a start of (500, 20), a touch at
                // (100, 20) gives 400 and stays, while (90, 20) gives 410 and releases. The
                // reference point then moves to the touch so that later moves are measured from
                // there.
                if ((dx + dy) > 400) {
                    startX = event.x
                    startY = event.y

                    //手指移出按钮范围时按松开处理
                    ismovecancle = true

                    LogUtils.e("ButtonSwipe", "mic_state_1000")
                    LiveEventBus.get<Any>("mic_state_1000")
                        .post("${GlobalViewModel.roomItem.value?.id},1")
                    LiveEventBus.get<Any>("Touch_UP").post("Touch_UP")
                    bnv_main_room.setCenterImg(true)
                    AudioRecordClient.getInstance().recordVoiceEND()

                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                LogUtils.e("ButtonSwipe", "up")

                // This is the normal release: "<roomId>,1" on mic_state_1000, Touch_UP, the up
                // sound and recording end. Otherwise the only feedback is a reminder when the
                // audio permission is missing.
                if (isCan && !ismovecancle) {
                    LogUtils.e("ButtonSwipe", "mic_state_1000")
                    LiveEventBus.get<Any>("mic_state_1000")
                        .post("${GlobalViewModel.roomItem.value?.id},1")
                    LiveEventBus.get<Any>("Touch_UP").post("Touch_UP")
                    GlobalService.soundPool?.playUp()
                    bnv_main_room.setCenterImg(true)
                    AudioRecordClient.getInstance().recordVoiceEND()
                } else {
                    if (!PermissionX.isGranted(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        Toast("请授予录音权限！")
                    }
                }
                isCan = false
            }
        }
    }


    //用于直播推流使用
    private var ispushpermission = false

    /**
     * Stops early unless camera and storage permissions are already granted. It wires the push
     * overlay: the float and back controls mark ispush and leave through outroom, the switch
     * controls flip the camera, and exit notifies the server before tearing down. Any previous
     * publisher is released before setpush starts a new one, and each release is wrapped because
     * the publisher may not be running.
     */
    internal fun visiblepush() {
        try {
            if (!askpushpermission()) {
                Toast("请给与相机及存储权限后使用本功能")
                return
            }
            findViewById<FrameLayout>(R.id.pushfloatlayout).setOnClickListener { }
            findViewById<LinearLayout>(R.id.floatinglayout).setOnClickListener {
                ispush = true
                outroom()
            }
            findViewById<LinearLayout>(R.id.switchcamlayout).setOnClickListener {
                nodePublisher.switchCamera()
            }
            findViewById<ImageView>(R.id.floatingback).setOnClickListener {
                ispush = true
                outroom()
            }
            findViewById<ImageView>(R.id.switchcam).setOnClickListener {
                nodePublisher.switchCamera()
            }
            findViewById<TextView>(R.id.exitpush).setOnClickListener {

                findViewById<FrameLayout>(R.id.pushfloatlayout)
                    .visibility = View.GONE
                try {
                    Constant.sendpushexit()
                    ispush = false
                    nodePublisher.stopPreview()
                    nodePublisher.stop()
                    nodePublisher.release()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
            findViewById<FrameLayout>(R.id.pushfloatlayout)
                .visibility = View.VISIBLE
            try {
                nodePublisher.stopPreview()
                nodePublisher.stop()
                nodePublisher.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                setpush()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when all three permissions are already granted. Otherwise it returns false
     * even if the request later succeeds, so the user has to trigger the action again. The
     * explanation dialog and request appear only on the first refusal; later calls just show a
     * toast.
     */
    private fun askpushpermission(): Boolean {
        val rxPermissions =
            RxPermissions(this)
        val writeGranted = rxPermissions
            .isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readGranted = rxPermissions
            .isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val cameraGranted =
            rxPermissions.isGranted(Manifest.permission.CAMERA)
        if (writeGranted && readGranted && cameraGranted) return true
        if (!ispushpermission) {
            ispushpermission = true
            description(
                this,
                R.raw.storage,
                null,
                "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                {
                    rxPermissions
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe { granted ->
                            if (!granted) { // Oups permission denied
                                Toast("请允许权限，以便程序运行")
                            }
                        }
                }, null
            )
        } else {
            Toast("请允许权限，以便程序运行")
        }
        return false
    }

    private fun setpush() {
        // The delegate tells the server of the alarm once the push connects (2001) and retries failures.
        initpush(this, findViewById<NodeCameraView>(R.id.push_surface), PushTalkRoomActivityBSetpushDelegate(this))
    }


    /**
     * 设备默认自带的icon数据
     */
    private fun initIcon() {
        // Sets the five icon flags to true on every onCreate, overwriting stored values.
        App.mmkv.putBoolean("icon1", true)
        App.mmkv.putBoolean("icon2", true)
        App.mmkv.putBoolean("icon3", true)
        App.mmkv.putBoolean("icon4", true)
        App.mmkv.putBoolean("icon5", true)
    }

    /**
     * Below API 23 the permission does not exist, so true is returned.
     */
    fun hasOverlayPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Build.VERSION.SDK_INT可以获取SDK版本，大于23即android6.0
            Settings.canDrawOverlays(context) // Android 6.0+
        } else {  //不需要检查权限，一定拥有
            true
        }
    }

    //用于设置底部导航栏的接触状态
    private val mTabViews: MutableList<TabView> =
        ArrayList()

    /**
     * Pager page indexes. MEMBERLIST is page 0, the first fragment, and updateCurrentTab uses the
     * same numbers.
     */
    var INDEX_NOW = 0
    var HISTORYLIST = 1
    var LOCT = 2
    var MYPAGE = 3
    var MEMBERLIST = 0


    /**
     * 更新当前选中tab样式 Update the current display style of the tab
     *
     * @param index the index of current select tab
     */
    private fun updateCurrentTab(index: Int) {
        val length = mTabViews.size
        for (i in 0 until length) {
            if (index == i) {
                mTabViews[i].setxpercentage(1f)
            } else {
                mTabViews[i].setxpercentage(0f)
            }
        }
    }

    /**
     * Written by the alarm dialog callback in onClick.
     */
    var warmmsg = ""


    /**
     * Set in initConfigs.
     */
    private var audioManager: AudioManager? = null

    private var mPressedTime: Long = 0
    /**
     * Back only acts on a second press within 1500 ms: presses at 10000 and 11200 ms differ by
     * 1200, so the confirm dialog appears. Since super is never called, back never closes the
     * screen by default. The dialog is offered only while leaveTheRoom is true. Confirming clears
     * ispush and LoginUtils.roomid and removes the room-exit observer before finishing.
     */
    override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis()//获取第一次按键时间
        if ((mNowTime - mPressedTime) > 1500) {//比较两次按键时间差
            mPressedTime = mNowTime
        } else {//退出程序
            if (GlobalViewModel.leaveTheRoom.value == true) {
                dialog(
                    "温馨提示",
                    "您确定退出么?",
                    null,
                    null,
                    {
                        GlobalFun.ispush = false
                        LoginUtils.roomid = ""
                        //注销退出房间的观察者
                        LiveEventBus.get<String>("Get_out_of_the_room")
                            .removeObserver(getOutOfTheRoomObserver)
                        finish()
                    },
                    { }
                ).show(supportFragmentManager)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // After 50 ms, if the app counts as in the background and overlays are allowed, the
        // floating button is requested for the current room. onResume removes it again.
        HandlerAction.HANDLER.postDelayed({
            //判断是否在后台
            if (App.inAppBackGround()) {
                //判断是否存在悬浮窗权限
                if (hasOverlayPermission(this)) {
                    LiveEventBus.get<Any>("FAB_SHOW")
                        .post(
                            GlobalViewModel.roomItem.value?.id
                        )
                }
            }
        }, 50)
    }


    /**
     * 请求签到函数
     */
    private fun hxgsign() {
        try {
            //检查地址信息是否正常
            if (LocService.LAT.toString().contains("-") || LocService.LAT <= 0) {
                LogUtils.d("onLocationChanged", "jd.contains(-)")
                ToastUtils.showShort("暂无定位信息")
                askDW(
                    this,
                    "需要您手动打开GPS开关并授予定位权限后才能使用！",
                    "本功能需要位置信息，以确定上报位置。",
                    { }, { }, null
                )
                return
            }
            // A new client is built for each sign-in request.
            val client = OkHttpClient()
            val json = JSONObject()
            json.put("userPhone", GlobalFun.phone)
            //坐标转换为WGS84
            val latlon = try {
                val gcj02 = CoordinateUtil.bd09togcj02(LocService.LON, LocService.LAT);
                CoordinateUtil.gcj02towgs84(gcj02[0], gcj02[1])
            } catch (e: Exception) {
                ToastUtils.showShort("定位异常无法正常告警，请退出后重试。")
                return
            }
            json.put("lon", latlon[0].toString())
            json.put("lat", latlon[1].toString())
            json.put("userId", LoginUtils.userid)
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = json.toString().toRequestBody(mediaType)
            LogUtil.e(
                "护学岗签到",
                "${json.toString()}${Constant.detectStatus} userId == ${App.mmkv.getString("phone", "")}"
            )
            val request = Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", "")!!)
                .url(Constant.hxgsignUrl)
                .post(body)
                .build()
            client.newCall(request)
                .enqueue(object : Callback {
                    // OkHttp calls back on a background thread, hence runOnUiThread around toasts
                    // and the state refresh.
                    override fun onFailure(call: Call, e: IOException) {
                        runOnUiThread {
                            Xtoastutils.error("签到失败" + e.message)
                            Constant.getsignstate()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body is read only for logging. Success or failure on the server side
                        // is shown only through the getsignstate refresh that follows.
                        val result = response.body?.string()
                        LogUtil.e("护学岗签到", "$result")
                        runOnUiThread {
                            Constant.getsignstate()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            Xtoastutils.error("签到失败" + e.message)
            Constant.getsignstate()
        }


    }


    //用于界面在销毁时做对应的资源释放语句
    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
        findViewById<NonSwipeableViewPager>(R.id.view_pager).setAdapter(null)
        wakeLock?.release()
        //注销退出房间的观察者
        LiveEventBus.get<String>("Get_out_of_the_room")
            .removeObserver(getOutOfTheRoomObserver)
        GlobalViewModel.speacking.removeObserver(speackingObserver)
        GlobalViewModel.isReceive.removeObserver(receiveObserver)
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable_r?.let { handler_r.removeCallbacks(it) }
        LogUtils.e("sdasfaefawqw","进入房间2  onDestroy")
    }


    /**
     * Shows a full-width, centered sign-in confirmation. The sign button dismisses the dialog
     * before calling hxgsign, and the cancel button only dismisses it. Because
     * setCancelable(false) runs last, the back key does not close it.
     */
    fun showhxgsignBox() {
        // 创建一个Dialog对象，并设置样式主题
        val dialog = Dialog(this, R.style.CustomDialog)

        // 加载自定义布局
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.layout_dialog_hxgsign, null)

        val cancel = layout.findViewById<TextView>(R.id.cancel)
        val signbt = layout.findViewById<TextView>(R.id.signbt)
        dialog.setContentView(layout)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        signbt.setOnClickListener {
            dialog.dismiss()
            hxgsign()
        }


        // 设置对话框的大小和位置
        dialog.window?.setGravity(Gravity.CENTER)
        val windowParams = dialog.window!!.attributes
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = windowParams

        // 设置对话框可触摸取消
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(false)
        // 显示对话框
        dialog.show()
    }


    /**
     * Three results are handled independently, and each catches its own exceptions. The photo
     * picker (123) returns paths in "selectItems", and only the first is used. From API 24 the
     * file is shared through this package's ".provider" authority, and on older versions as a file
     * Uri. The crop result is loaded as a bitmap, shown in getPhoto and uploaded with the stored
     * petname and label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 is a camera shot stored at App.imageUri, which is sent to cropping.
        if (requestCode == 100 && Activity.RESULT_OK == resultCode) {
            try {
                clipPhoto(App.imageUri)
            } catch (e: Exception
            ) {
                e.printStackTrace()
            }
        }
        if (requestCode == 123 && Activity.RESULT_OK == resultCode) {
            try {
                val selectedPhotos =
                    data!!.getStringArrayListExtra("selectItems")
                val filePath = selectedPhotos!![0]
                val image =
                    File(filePath)
                val imageUri: Uri?
                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        App.getInstance(),
                        App.getInstance().packageName + ".provider",
                        image
                    )
                } else {
                    Uri.fromFile(
                        image
                    )
                }
                clipPhoto(imageUri)
            } catch (e: Exception
            ) {
                e.printStackTrace()
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                val result = CropImage.getActivityResult(data)
                val bitmap = MediaStore.Images.Media.getBitmap(
                    App.getInstance()
                        .contentResolver, result.uri
                )
                findViewById<RadiusImageView>(R.id.getPhoto).setImageBitmap(
                    bitmap
                )
                val label = App.mmkv.getString("label", "")!!
                GlobalFun.talkViewModel.updateImg(
                    bitmap,
                    App.mmkv.getString("petname", "")!!,
                    this,
                    label
                )
            } catch (e: Exception
            ) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Crops to a 1:1 square. The result comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun clipPhoto(uri: Uri?) {
        CropImage.activity(
            uri
        )
            .setBorderCornerColor(resources.getColor(R.color.gkblue))
            .setCropMenuCropButtonTitle("裁切上传")
            .setAspectRatio(1, 1)
            .start(this)
    }

    /**
     * Created in start(). downloading, done, cancel and error all assume start has already run.
     */
    private lateinit var updateDialog: CustomProgressDialog

    /**
     * The APK is saved under the sdcard path plus "YJZSAPP/". mustUpdate turns on forced upgrade,
     * and this activity receives the button and download callbacks.
     */
    private fun startUpdate(
        url: String,
        code: Int,
        codeName: String,
        size: String,
        description: String,
        md5: String,
        mustUpdate: Boolean
    ) {
        val path: String =
            FileUtils.getsdcardpath(App.getInstance()) + "YJZSAPP" + File.separator
        val configuration = UpdateConfiguration()
            //输出错误日志
            .setEnableLog(true)
            //下载完成自动跳动安装页面
            .setJumpInstallPage(true)
            .setDialogImage(R.mipmap.ic_dialog)
            .setDialogButtonColor(Color.parseColor("#7BAAFF"))
            .setDialogButtonTextColor(Color.WHITE)
            .setShowNotification(true)
            .setShowBgdToast(true)
            .setForcedUpgrade(
                mustUpdate
            )
            .setButtonClickListener(this)
            .setOnDownloadListener(this)
        DownloadManager.getInstance(this)
            .setApkName("ESFileExplorer.apk")
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.pay)
            .setShowNewerToast(true)
            .setConfiguration(configuration)
            .setDownloadPath(path)
            .setApkVersionCode(code)
            .setApkVersionName(codeName)
            .setApkSize(size)
            .setApkDescription(description)
            .setApkMD5(md5)
            .download()
    }

    override fun onButtonClick(id: Int) {}
    override fun start() {
        ToastUtils.showLong("下载中...")
        updateDialog =
            CustomProgressDialog(this, "下载中...", R.drawable.frame)
        updateDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        updateDialog.setCancelable(false)
        updateDialog.setCanceledOnTouchOutside(false)
        updateDialog.show()
    }

    /**
     * The percentage is truncated: progress 512 of max 2048 gives 25. With max and progress both 0
     * the division is NaN, which toInt turns into 0.
     */
    override fun downloading(max: Int, progress: Int) {
        val curr = (progress.toFloat() / max.toFloat() * 100).toInt()
        updateDialog.setContent("下载中..." + curr + "%")
        LogUtils.eTag(
            "afe2faefaf",
            "downloading--- max = " + max + "----progress = " + progress + "----" + (progress.toFloat() / max.toFloat() * 100)
        )
    }

    /**
     * The done, cancel and error callbacks all just close the progress dialog. Installation is
     * left to the jump-to-install setting in startUpdate.
     */
    override fun done(apk: File) {
        updateDialog.dismiss()
    }

    override fun cancel() {
        updateDialog.dismiss()
    }

    override fun error(e: java.lang.Exception?) {
        updateDialog.dismiss()
    }
}
