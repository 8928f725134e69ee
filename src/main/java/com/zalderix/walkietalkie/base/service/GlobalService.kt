/*
 * Runs as a long-lived service that links the app's event bus to the shared audio client and
 * reacts to joining and leaving a talk room. onCreate builds the companion's sound pool and audio
 * client, then calls initDeal. initDeal turns named string and object events into Command messages
 * sent through audioRecordClient. onCreate also watches GlobalViewModel LiveData for room entry
 * and exit, speaking state, screen state and card info. A looping, near-silent MediaPlayer is
 * started or paused as the screen turns off and stopped when it turns on, while a partial wake
 * lock keeps the CPU running. onStartCommand starts that player and moves the service to the
 * foreground with a notification. Two main-looper handlers count seconds while speaking and
 * receiving, and the speaking count forces the talk to end once a limit is reached.
 */
package com.zalderix.walkietalkie.base.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.audio.AudioRecordClient
import com.zalderix.walkietalkie.base.audio.Command
import com.zalderix.walkietalkie.base.global.EventData
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.utils.PlaySound
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment
import com.zalderix.walkietalkie.talkpage.CardOneInfo
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivityB
import java.util.Timer
import java.util.TimerTask

/**
 * Implementing LifecycleOwner adds nothing beyond LifecycleService, but being a LifecycleOwner is
 * what lets the observe(this) calls below stop when the service is destroyed, unlike the
 * observeForever ones.
 */
class GlobalService : LifecycleService(), LifecycleOwner {

    companion object {
        /**
         * These are static so other classes can reach them without a service reference; onCreate
         * replaces soundPool and audioRecordClient, and a room join replaces locService.
         */
        var soundPool: PlaySound? = null
        var audioRecordClient: AudioRecordClient? = null
        var locService: LocService? = null
    }


    /**
     * The callback and elapsed seconds for the speaking limit; startTimer resets the count to zero
     * each time.
     */
    private var timerRunnable: Runnable? = null
    private var currentTimeInSeconds = 0

    /**
     * The receive counter gains one per second while its callback is posted on handler_r.
     */
    private var timerRunnable_r: Runnable? = null
    private var currentTimeInSeconds_r = 0

    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * isPrepared is set by the prepared listener and cleared by stopMusic before it re-prepares.
     * startPending holds a start request that arrives before preparation finishes, and the
     * listener consumes it. isPlaying changes only in togglePlayPause and stopMusic, not when
     * onStartCommand or the listener starts playback.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private var isPlaying = false
    private var isPrepared = false
    private var startPending = false

    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * eventMap pairs bus event names with handlers. eventObservers keeps the exact Observer
     * instances so that onDestroy can remove those same objects.
     */
    private val eventMap = mutableMapOf<String, (String) -> Unit>()
    private val eventObservers = mutableMapOf<String, Observer<String>>()
    var handler = HandlerAction.HANDLER
    /**
     * A heartbeat that posts both 1005 events and then reschedules itself every 15 s. A room join
     * starts it after 500 ms, and leaving a room removes it.
     */
    var runnable = object : Runnable {
        override fun run() {
            LiveEventBus.get<Any>("Send1005").post("")
            LiveEventBus.get<Any>("SendToVoiceServer1005").post("")

            // 每隔 15 秒执行一次
            handler.postDelayed(this, 15000)
        }
    }

    /**
     * Guards the ERROR toast: it is set for 50 ms after a toast, so repeated errors within that
     * window show only one.
     */
    var isExecuting = false

    var issend1000 = false
    override fun onCreate() {
        super.onCreate()

        soundPool = PlaySound()
        soundPool?.initSoundPool(this)

        initDeal()
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MusicPlayer::WakeLock");
        // The timeout is 60*60*1000 = 3,600,000 ms, so the system drops the lock after one hour
        // even if onDestroy never releases it.
        wakeLock?.acquire(60*60*1000) // 保持 CPU 唤醒

        screenStateReceiver = ScreenStateReceiver()
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        // The receiver is unregistered in onDestroy, and screenStateReceiver must be assigned
        // before this call.
        registerReceiver(screenStateReceiver, filter)

        // 创建 MediaPlayer 并在初始化时只加载一次资源
        mediaPlayer = MediaPlayer().apply {
            setDataSource(assets.openFd("sliant.mp3"))
            isLooping = true
            setVolume(0.001f, 0.001f)
            setOnPreparedListener {
                isPrepared = true
                if (startPending) {
                    startPending = false
                    it.start()
                }
            }
            prepareAsync()
        }

        audioRecordClient = AudioRecordClient()
        audioRecordClient?.initVoice(this)
        audioRecordClient?.startThread()
        LogUtils.e("无声播放音频0")
        // the headset and volume keys as push-to-talk (both act while a room is joined)
        startService(Intent(this, BtLisService::class.java))
        startService(Intent(this, VolumeChangeService::class.java))

        // Any value posted on FAB_SHOW shows the floating button; the payload is ignored.
        LiveEventBus.get("FAB_SHOW", String::class.java).observeForever {
            GlobalFun.setFloat().show()
        }
        // locService stays null until a room is joined, so before that these safe calls do
        // nothing.
        LiveEventBus.get("requestLocation", String::class.java).observeForever {
            locService?.start()
            locService?.requestLocation()
        }


        // Each touch string maps to a GlobalFun action on the current room; currentRoomid must be
        // non-null here or the !! throws. Unknown strings are ignored.
        LiveEventBus.get("FABstate", String::class.java).observeForever { s ->
            if (s == null) {
                return@observeForever
            }

            when (s) {
                "Touch_UP" ->
                    GlobalFun.actUp(GlobalViewModel.currentRoomid!!)

                "Touch_DOWN2" ->
                    GlobalFun.actDown2(GlobalViewModel.currentRoomid!!, App.getInstance())

                "Touch_DOWN" ->
                    GlobalFun.actDown(GlobalViewModel.currentRoomid!!, App.getInstance())


            }

        }


        // Vibrates for 500 ms on receive only if the "zhendong" preference is on (the default is
        // true) and leaveTheRoom is true, which is the value leaveOb treats as having joined a
        // room.
        GlobalViewModel.isReceive.observe(this) {
            if (it == true && App.mmkv.getBoolean(
                    "zhendong",
                    true
                ) && GlobalViewModel.leaveTheRoom.value == true
            ) {
                VibrateUtils.vibrate(500)
            }
        }


        // Each true stops and restarts the limit timer, so every new talk counts from zero.
        GlobalViewModel.speacking.observe(this) {

            LogUtils.e("讲话状态", it.toString())
            if (it) {
                stopTimer()

                startTimer()
            } else {
                stopTimer()
            }
        }



        // A second observer on the same LiveData. It removes the previous receive callback before
        // startTimer_Receive posts a new one, so two counters never run at once.
        GlobalViewModel.speacking.observe(this) {
            if (it) {
                LogUtils.e("讲话状态","开始收听")
                timerRunnable_r?.let { handler_r.removeCallbacks(it) }
                startTimer_Receive()
            } else {
                LogUtils.e("讲话状态","停止收听")
                stopTimer_Receive()

            }
        }

        // Only the false branch reads this flag. The first false that reaches leaveOb just sets it
        // to 1, and leave cleanup runs from the second false onward.
        var timer = 0

        leaveOb = Observer {

            if (it) {
                LogUtils.e("ddsddsgotoLogIn---S", "进房间")
                // If no room item is selected, a true value does nothing.
                RoomListFragment.currentRoomItem?.let { roomItem ->
                    LogUtils.e("ddsddsgotoLogIn---S", "进房间1")
                    // Stops any earlier location client and builds a new one for this room. It is
                    // not started here; a "requestLocation" event starts it.
                    locService?.stop()
                    locService = LocService(this)
                    locService?.registerListener(locService?.mListener)
                    locService?.setLocationOption(
                        locService?.defaultLocationClientOption
                    )

                    GlobalViewModel.setRoomItem(roomItem)
                    // the room screen and the talk read the joined room from LoginUtils; the members and history pages
                    // fall back to the "roomid" store once the room screen is left (GlobalFun.unregister clears LoginUtils.roomid)
                    LoginUtils.roomid = roomItem.id
                    App.mmkv.putString("roomid", roomItem.id)
                    LoginUtils.roomname = roomItem.name

                    // The user becomes manager when GlobalFun.phone equals the room's ownerid.
                    GlobalViewModel.setIsManger(GlobalFun.phone == roomItem.ownerid)
                    GlobalViewModel.setLoading(false)
                    // The "old" preference picks PushTalkRoomActivityB. FLAG_ACTIVITY_NEW_TASK is
                    // required to start an activity from a Service context.
                    if (App.mmkv.getBoolean("old", false)) {
                        val intent = Intent(this, PushTalkRoomActivityB::class.java).apply {
                            putExtra("roomids", roomItem.id)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent)
                    } else {
                        LogUtils.e("ddsddsgotoLogIn---S", "进房间2")
                        val intent = Intent(this, PushTalkRoomActivity::class.java).apply {
                            putExtra("roomids", roomItem.id)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                        startActivity(intent)
                    }
                    // Removing before posting keeps a repeated join from running two heartbeat
                    // chains.
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 500)
                }
            } else {
                if (timer == 0) {
                    timer = 1
                    return@Observer
                }

                LogUtils.e("ddsddsgotoLogIn---end", "out房间")

                // This is posted while currentRoomid is still set, because the leave_the_room_1011
                // handler in initDeal sends that id in Command.c1011; clearing it first would send
                // null.
                LiveEventBus.get<Any>("leave_the_room_1011").post(GlobalViewModel.currentRoomid)

                CreateNotification.deleteNot()
                // 删除 FAB Overlay
                EasyFloat.dismissAppFloat("FAB")
                // 重置视图模型属性
                GlobalViewModel.apply {
                    clearRoomItem()
                    currentRoomid = null
                    RoomListFragment.currentRoomItem = null
                }
                AudioRecordClient.getInstance().canse1005State()
                GlobalViewModel.setIsManger(false)
                LiveEventBus.get<Any>("Room_Card_One_Info").post("Room_Card_One_Info_Defalut")
                LiveEventBus.get<Any>("RefreshRoomList").post("HomeCardDefault")
                // Stops the 15 s heartbeat and location updates started on join.
                handler.removeCallbacks(runnable)
                locService?.stop()


            }
        }
        GlobalViewModel.leaveTheRoom.observeForever(leaveOb)

        var timer2 = 0
        // Skips the first delivery like leaveOb. After that, screen on stops the silent track and
        // screen off toggles it, so if isPlaying is already true, a screen-off pauses it.
        GlobalViewModel.screenState.observeForever {
            if (timer2 == 0) {
                timer2 = 1
                return@observeForever
            }
            if (it) {
                LogUtils.e("sasssssaasfasf", "屏幕开"+it)
                stopMusic()
            } else {
                LogUtils.e("sasssssaasfasf", "屏幕关"+it)
                // 否则切换音乐的播放和暂停状态
                togglePlayPause()

            }
        }


        // Forwards each CardOneInfo change unchanged to "UpdataRoomCardInfo". It is kept in
        // startOb so onDestroy can remove it.
        startOb = Observer {
            LogUtils.e("safadsfdssss", "更新******")
            LiveEventBus.get<Any>("UpdataRoomCardInfo").post(it)
        }
        GlobalViewModel.cardOneInfo.observeForever(startOb)

    }

    private lateinit var screenStateReceiver: ScreenStateReceiver

    /**
     * The notification id passed to startForeground.
     */
    val notificationId = 1

    /**
     * Flips the player using only the isPlaying flag. For example, with isPlaying false it calls
     * start and the flag becomes true; the next call pauses it.
     */
    fun togglePlayPause() {
        if (isPlaying) {
            mediaPlayer.pause()
        } else {
            mediaPlayer.start()
        }
        isPlaying = !isPlaying
    }

    // 停止音乐播放
    fun stopMusic() {
        // stop leaves MediaPlayer unable to start until it is prepared again. Clearing isPrepared
        // and calling prepareAsync restores that, and startPending is not set here, so the
        // listener does not restart playback.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            isPrepared = false
            mediaPlayer.prepareAsync() // 准备好下一次播放
            isPlaying = false // 更新播放状态
        }
    }

    // 在服务类中添加一个 Map 用于存储定时器
    private val debounceTimers = mutableMapOf<String, Timer>()


    // 添加防抖方法
    private fun debounce(eventName: String, action: () -> Unit) {
        // 先取消之前的定时器（如果存在）
        debounceTimers[eventName]?.cancel()
        // 创建新的定时器
        debounceTimers[eventName] = Timer()
        // 在这个定时器中执行操作
        debounceTimers[eventName]?.schedule(object : TimerTask() {
            override fun run() {
                action()
                 // 在此处清理定时器（可选）
                debounceTimers.remove(eventName)
            }
        }, 200) // 您希望的延迟，比如 200 毫秒
    }

    private fun initDeal() {
        // 初始化事件处理方法
        eventMap["Touch_UP"] = { audioRecordClient?.recorderEnd() }
        eventMap["Touch_DOWN"] = { }

        // Clears the stored speaking flag and plays the error sound. The toast says the user is
        // muted when their phone number is in jy_list, and otherwise says they are queued for the
        // mic.
        eventMap["ERROR"] = {
            App.mmkv.putBoolean("Speacking", false)
            soundPool?.playError()
            if (!isExecuting) {
                isExecuting = true
                GlobalFun.Toast(if (GlobalViewModel.jy_list.contains(GlobalFun.phone)) "您已被禁言..." else "排麦中...")
                // 启动一个延迟任务，在指定时间后执行
                val handler = Handler()
                handler.postDelayed({
                    isExecuting = false
                }, 50) // 50 毫秒为防抖动的时间，可以根据需求调整
            }

        }

        // Expects a payload such as "id,0". A second field of "0" also posts startVoice. A payload
        // without a comma makes list[1] throw.
        eventMap["mic_state_1000"] = {
            val list = it.split(",")
            if (list[1] == "0") {
                LiveEventBus.get<Any>("startVoice").post("")

            }
            audioRecordClient?.sendMsg2(
                Command.c1000(
                    list[0],
                    list[1]
                )
            )
        }
        // The type is "0" only right after a 1007 kick sets App.IsA1007. The flag is reset at
        // once, so it applies to a single leave.
        eventMap["leave_the_room_1011"] = {

            val type = if (App.IsA1007) "0" else "1"
            App.IsA1007 = false

            audioRecordClient?.sendMsg2(
                Command.c1011(it, type))
        }

        // The payload is "a,b", and the two fields are passed to c1007 in reverse order.
        eventMap["Kick_out_of_the_room_1007"] = {
            val list = it.split(",")
            audioRecordClient?.sendMsg2(Command.c1007(list[1], list[0]))
        }

        eventMap["ldissolution_room_1008"] = {
            audioRecordClient?.sendMsg2(Command.c1008(it))
        }

        eventMap["UpdateRoomNum2000"] = {
            audioRecordClient?.sendMsg2(Command.c2000())
        }

        // 批量添加事件处理
        for ((eventName, action) in eventMap) {
            // Each handler is wrapped in its own Observer so the same instance can later be
            // removed from the bus.
            val observer = Observer<String> { message ->
                action(message)
            }
            eventObservers[eventName] = observer
            LiveEventBus.get(eventName, String::class.java).observeForever(observer)
        }

        // Sends the join command for the posted RoomItem. Room screen setup is driven separately
        // by leaveTheRoom.
        LiveEventBus.get<RoomItem>("join_room").observeForever {

            LogUtils.e("sdasfaefawqw","进入房间room11111111111111111join_room")
            audioRecordClient?.sendMsg2(Command.c1001(it))
        }

        // 监听 Prohibition 事件
        LiveEventBus.get<EventData>("Prohibition").observeForever { data ->
            audioRecordClient?.sendMsg2(
                Command.c1002(
                    data.plistBean ?: return@observeForever,
                    data.index,
                    data.message1
                )
            )
        }

        // 监听 Prohibition_secure 事件
        LiveEventBus.get<EventData>("Prohibition_secure").observeForever { data ->
            audioRecordClient?.sendMsg2(
                Command.c1003(
                    data.plistBean ?: return@observeForever,
                    data.index,
                    data.message1
                )
            )
        }


    }

    /**
     * May run many times; each call starts the silent track or queues a start until preparation
     * finishes.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // 开始播放
        if (isPrepared) mediaPlayer.start() else startPending = true

        // Runs only if the player is still not playing after the line above, and then retries
        // start only while the screen is off.
        if (isPrepared && !mediaPlayer.isPlaying) {
            LogUtils.e("无声播放音频")
            try {
                val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                if (!powerManager.isInteractive) {
                    // 如果屏幕处于息屏状态
                    LogUtils.e("无声播放音频111")
                    mediaPlayer.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Channels exist only from API 26. Creating the same channel id again does not make a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Your Channel Name"
            val description = "Your Channel Description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("your_channel_id", name, importance)
            channel.description = description
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }

        // startForeground with this notification keeps the service in the foreground. Each call
        // replaces the notification under the same id.
        notificationBuilder = NotificationCompat.Builder(this, "your_channel_id")
            .setSmallIcon(R.mipmap.pay)
            .setContentTitle("护学岗")
            .setContentText("护学岗正在运行")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        (startForeground(notificationId, notificationBuilder!!.build()))

        // START_STICKY asks the system to recreate the service after killing it, and it then calls
        // onStartCommand with a null intent.
        return START_STICKY
    }

    private lateinit var startOb: Observer<CardOneInfo>
    private lateinit var leaveOb: Observer<Boolean>

    /**
     * While a room is still joined (leaveTheRoom true), the method returns after unregistering the
     * receiver. The wake lock, bus observers, card observer, audio thread and location client are
     * then left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("dddsdgsr", "66666onDestroy",)
        try {
            GlobalViewModel.leaveTheRoom.removeObserver(leaveOb)
            mediaPlayer?.release()

            unregisterReceiver(screenStateReceiver)


            if (GlobalViewModel.leaveTheRoom.value == true) {
                return
            }


            wakeLock?.release()

            // 移除所有事件处理

            for ((eventName, observer) in eventObservers) {
                LiveEventBus.get(eventName, String::class.java).removeObserver(observer)
            }

            GlobalViewModel.cardOneInfo.removeObserver(startOb)
            audioRecordClient?.clearThread()

            locService?.stop()

        } catch (e: Exception) {
            // Any exception during teardown is swallowed.
            e.message
        }


    }


    private val handler_s = Handler(Looper.getMainLooper())
    /**
     * Sets the talk limit to 60 s, or 3600 s when the user owns the room. The count runs 0→1 at
     * t=0 and reaches 60 at t=59. At t=60 the check fails, so the talk ends through actUp on the
     * room's id, which must be non-null.
     */
    fun startTimer() {
        try {
            // 设置总时间（以秒为单位）
            var totalTimeInSeconds = 60L // 默认一分钟


            if (GlobalViewModel.roomItem.value?.ownerid.equals(
                    GlobalFun.phone,
                    ignoreCase = false
                )
            ) {
                totalTimeInSeconds = 60L * 60
            }

            currentTimeInSeconds = 0

            timerRunnable = object : Runnable {
                override fun run() {

                    if (currentTimeInSeconds < totalTimeInSeconds) {
                        currentTimeInSeconds++
                        handler_s.postDelayed(this, 1000)
                    } else {
                        // 定时器完成时执行的操作

                        timerRunnable?.let { handler_s.removeCallbacks(it) }

                        // 关闭按钮
                        GlobalFun.Toast(if (totalTimeInSeconds > 60) "对讲超时自动下麦" else "60s自动下麦")
                        soundPool?.playError()
                        GlobalFun.actUp(GlobalViewModel.roomItem.value?.id!!)
                        setHomeCardDefault()
                    }
                }
            }

            handler_s.post(timerRunnable!!)
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Removes the pending tick but keeps the count, which the next startTimer resets.
     */
    fun stopTimer() {
        timerRunnable?.let { handler_s.removeCallbacks(it) }
    }

     fun setHomeCardDefault() {
     }


    //#######################收听 Start#######接收状态 开/关##############
    fun startTimer_Receive() {
        try {
            LogUtils.e("hfdhdfgasdadsds_Receive", "startTimer_Receive")
            timerRunnable_r = object : Runnable {
                override fun run() {

                    currentTimeInSeconds_r++

                    handler_r.postDelayed(this, 1000)

                }
            }

            handler_r.post(timerRunnable_r!!)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Declared below its first use, but property initializers run during construction, before
     * onCreate can reach startTimer_Receive.
     */
    private val handler_r = Handler(Looper.getMainLooper())
    fun stopTimer_Receive() {}
    //#######################收听 END###################################################


    fun updateHomePageCardInfo() {
    }
}
