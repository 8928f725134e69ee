/*
 * Shows one talk room: a two-page tab pager holding PListFragment (which gets the room id) and
 * DwFragment, a header card filled from GlobalViewModel.cardOneInfo, and a bottom bar whose center
 * button drives push-to-talk. Push-to-talk works in pairs: onLongClick, once leaveTheRoom is true
 * and RECORD_AUDIO is granted, posts "roomid,0" on mic_state_1000 and sets isCan, and the next
 * ACTION_UP or ACTION_CANCEL in onTouch posts "roomid,1" and clears it. Speaking and receiving
 * state comes back on the Room_Card_One_Info bus event, whose observer reads flags from App.mmkv
 * to switch countdowns, the Lottie animation and the center image. Leaving either moves to
 * MainActivity behind a floating window (needs overlay permission) or, once confirmed, posts leave
 * events and finishes.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VolumeUtils
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.permissionx.guolindev.PermissionX
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.global.MMKVUtil
import com.zalderix.walkietalkie.base.service.GlobalService
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom
import com.zalderix.walkietalkie.base.widget.NonSwipeableViewPager
import com.zalderix.walkietalkie.talkpage.fragment.DwFragment
import com.zalderix.walkietalkie.talkpage.fragment.PListFragment
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All three bottom-bar listener interfaces are handed to bnv_main_room in one setOnListener call
 * in initConfigs; View.OnClickListener serves the header icons.
 */
class RoomActivity : BaseActivity(),
    BottomNavigationBarRoom.onBottomNavClickListener,
    BottomNavigationBarRoom.onBottomCenterOnTouchListener, View.OnClickListener,
    BottomNavigationBarRoom.onBottomCenterOnLongClickListener {
    private lateinit var tab_layout: SlidingTabLayout
    private lateinit var bnv_main_room: BottomNavigationBarRoom
    private lateinit var room_details: ImageView
    private lateinit var room_share: ImageView
    private lateinit var room_back: LinearLayout
    private val viewModel: TalkViewModel by viewModel()
    private lateinit var audioManager: AudioManager
    /**
     * Titles and fragments are matched by index, so index 1 is the DwFragment page that
     * onTabSelect and layout click type 2 rely on.
     */
    private val titles = arrayOf("成员列表", "实时位置")
    private val fragments = arrayListOf<Fragment>()
    /**
     * Storage permissions requested before the share action builds its certificate image.
     */
    var permissionList = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * From Android Q (API 29) the list holds only background location; on older releases it holds
     * coarse and fine location.
     */
    private val permissionListDw = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        mutableListOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    } else {
        mutableListOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
    private val permissionListAudio = mutableListOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Set only by onLongClick after recording permission is confirmed; onTouch checks it so a
     * release with no started press plays the error sound instead of posting mic state.
     */
    var isCan = false
    /**
     * Read from the "roomids" intent extra and null if absent; in the string templates below a
     * null prints as "null", e.g. "null,0".
     */
    var roomids: String? = null

    companion object {
        /**
         * Holds the most recently created instance until it is destroyed. getRoomActivity returns
         * null while no live RoomActivity has reached onCreate.
         */
        private var roomActivity: RoomActivity? = null

        private fun setRoomActivity(roomActivity: RoomActivity) {
            this.roomActivity = roomActivity
        }

        fun getRoomActivity(): RoomActivity? {
            return roomActivity
        }
    }

    private var animator: ObjectAnimator? = null
    private lateinit var cardInfoObserver: Observer<Any>
    /**
     * initViews must run before initConfigs, because initConfigs attaches listeners to the
     * lateinit views that initViews looks up; reversed, the first access would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room)
        initViews()
        initConfigs()
        initIcon()
        setRoomActivity(this)
        if (null != savedInstanceState) {
            savedState = savedInstanceState.getString("key")
        }
        // Resets the shared card before observing it, so the header starts from default values
        // rather than a previous room's.
        viewModel.setCardOneInfoDefault()
        // Bound to this activity's lifecycle, so updates stop on destroy; every field is read
        // null-safely, so a null card clears the texts.
        GlobalViewModel.cardOneInfo.observe(this) {
            findViewById<TextView>(R.id.room_speack_name).text = it?.speackerName
            findViewById<TextView>(R.id.room_speack_time).text = it?.time
            findViewById<TextView>(R.id.room_speack_state).text = it?.speackState

            findViewById<TextView>(R.id.room_name).text = it?.roomName
            findViewById<TextView>(R.id.room_number).text = it?.roomId
            findViewById<TextView>(R.id.room_title).text = it?.roomName
        }
        // This observer is registered without a lifecycle owner and removed in onDestroy. It reads
        // the receiving and speaking flags fresh from App.mmkv (where the talk client keeps them)
        // on every event.
        cardInfoObserver = Observer<Any> {
            var isReceive = App.mmkv.getBoolean("isReceive", false)
            var isSpeacking = App.mmkv.getBoolean("Speacking", false)
            when (it) {
                "Room_Card_One_Info_Defalut" -> {
                    // Neither receiving nor speaking: reset the card, hide the voice animation,
                    // restore the center image and tell listeners the state is "default".
                    if (!isReceive && !isSpeacking) {
                        viewModel.setCardOneInfoDefault()
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                            View.INVISIBLE
                        bnv_main_room.setCenterImg(true)
                        LiveEventBus.get<Any>("RefreshRoomSpeackState").post("default")
                    }
                    // Receiving only: end the own-speaking countdown and show the other-speaker
                    // animation.
                    if (isReceive && !isSpeacking) {
                        viewModel.countDownTimer?.onFinish()
                        bnv_main_room.setCenterImg(true)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.othervoice)
                        findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                            View.VISIBLE
                    }
                    // Speaking only: end the receive countdown and show the own-voice animation.
                    // When both flags are true this event changes nothing.
                    if (!isReceive && isSpeacking) {
                        viewModel.countDownTimer_Receive?.onFinish()
                        bnv_main_room.setCenterImg(true)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.voice2)
                        findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                            View.VISIBLE
                    }

                }
                "Room_Card_One_Info_DJS" -> {
                    // Receiving only: end the speaking countdown and start a 60-unit receive
                    // countdown, with the center image switched to its false state.
                    if (isReceive && !isSpeacking) {
                        viewModel.countDownTimer?.onFinish()
                        viewModel.roomSpeackerDjs_Receive(60)
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(false)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.othervoice)
                        findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                    }
                    if (!isReceive && isSpeacking) {
                        viewModel.countDownTimer_Receive?.onFinish()
                        viewModel.roomSpeackerDjs(60)
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility =
                            View.VISIBLE
                        bnv_main_room.setCenterImg(false)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.voice2)
                        findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                    }
                    // Both flags set: both countdowns restart at 60 and the other-speaker
                    // animation is shown.
                    if (isReceive && isSpeacking) {
                        viewModel.roomSpeackerDjs_Receive(60)
                        viewModel.roomSpeackerDjs(60)
                        findViewById<LottieAnimationView>(R.id.room_voice2).visibility = View.VISIBLE
                        bnv_main_room.setCenterImg(false)
                        findViewById<LottieAnimationView>(R.id.room_voice2).setAnimation(R.raw.othervoice)
                        findViewById<LottieAnimationView>(R.id.room_voice2).playAnimation()
                    }
                    // Posted for every DJS event, even when both flags are false and nothing above
                    // ran.
                    LiveEventBus.get<Any>("RefreshRoomSpeackState").post("Refresh")
                }
            }
        }
        // observeForever keeps receiving while the activity is stopped, which is why onDestroy
        // must remove this exact observer instance.
        LiveEventBus.get<Any>("Room_Card_One_Info").observeForever(cardInfoObserver)
    }

    /**
     * Round-trips through the "key" entry of the instance state bundle between onSaveInstanceState
     * and onCreate.
     */
    private var savedState:String? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("key", savedState)
    }

    /**
     * Builds the pager's fragments from the intent's room id and binds the tab layout, then starts
     * the rotating image and defers the agreement check.
     */
    private fun initViews() {
        Log.e("sdasfaefawqw","进入房间4  true")
        // Hides the floating "FAB" window while the room is full screen; onResume does the same
        // when returning.
        EasyFloat.dismissAppFloat("FAB")
        val fragment = PListFragment()
        val bundle = Bundle()
        roomids = intent.getStringExtra("roomids")
        val ids = roomids
        if (ids != null) {
            // GlobalFun.myjoinRoomId keeps its previous value when the extra is missing, while
            // GlobalViewModel.currentRoomid is set even to null.
            GlobalFun.myjoinRoomId = ids
        }
        GlobalViewModel.currentRoomid = roomids
        bundle.putString("roomids", roomids)
        fragment.arguments = bundle
        fragments.add(fragment)
        fragments.add(DwFragment())
        tab_layout = findViewById(R.id.tab_layout)
        room_details = findViewById(R.id.room_details)
        room_share = findViewById(R.id.room_share)
        bnv_main_room = findViewById(R.id.bnv_main_room)
        room_back = findViewById(R.id.room_back)
        tab_layout.setIndicatorWidthEqualTitle(true)
        // Returns the prebuilt instances from the fragments list instead of creating them per
        // position.
        val adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments.get(position)
            }
        }
        val viewPager:NonSwipeableViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = adapter
        tab_layout.setViewPager(
            findViewById(R.id.view_pager),
            titles,
            this, fragments
        )
        initGuang()
        initConfig()
        // One second after setup, shows the agreement popup unless "agree" is stored as true.
        HandlerAction.HANDLER.postDelayed({
            if (!MMKVUtil.get("agree", false)) {
                GlobalFun.popupWindow(this@RoomActivity)
            }
        }, 1000)
    }

    /**
     * Spins room_guang from 0 to 360 degrees every 3000 ms at constant speed, forever; onDestroy
     * cancels it.
     */
    fun initGuang(){
        val img = findViewById<ImageView>(R.id.room_guang)
        animator = ObjectAnimator.ofFloat(img,
            "rotation", 0f, 360f)
        animator?.duration = 3000
        animator?.repeatCount = ObjectAnimator.INFINITE
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }
    /**
     * 初始化一些东西
     */
    fun initConfigs() {
        audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        room_details.setOnClickListener(this)
        room_share.setOnClickListener(this)
        bnv_main_room.setOnListener(this, this, this)
        room_back.setOnClickListener(this)
        // Selecting index 1 asks for a location update, posts "mapInit", then checks GPS after 500
        // ms.
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 1) {
                    MainActivity.getInstance().locService?.requestLocation()
                    LiveEventBus.get<Any>("mapInit").post("")
                    HandlerAction.HANDLER.postDelayed({
                        // The delayed check can fire after the activity is gone, so it returns
                        // before using this activity for a popup.
                        if (isDestroyed) return@postDelayed
                        val gps = GlobalFun.isGPSEnabled(this@RoomActivity)
                        val agreeGps = MMKVUtil.get("agreeGps", true)
                        if (!gps) {
                            // The GPS popup appears only when GPS is off and "agreeGps" is not
                            // stored as false (it defaults to true).
                            if (agreeGps) {
                                GlobalFun.popupWindowGps(this@RoomActivity)
                            }
                        }
                    }, 500)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading state or wait dialog left from the screen that opened this room.
        GlobalViewModel.setLoading(false)
        waitDialog?.dismiss()
        EasyFloat.dismissAppFloat("FAB")

    }

    /**
     * 设置静音
     */
    private fun setMute() {
        // With icon2 true, the stored "vol" (default 7) is written back to the system stream;
        // otherwise the current level is stored and the stream muted. Example: at level 5 with
        // icon2 false, "vol" becomes 5 and the stream 0, and a later call with icon2 true sets it
        // back to 5.
        val icon2 = MMKVUtil.get("icon2", true)
        if (icon2) {
            val volumes = MMKVUtil.get("vol", 7)
            VolumeUtils.setVolume(AudioManager.STREAM_SYSTEM, volumes, AudioManager.FLAG_PLAY_SOUND)
        } else {
            val volume = VolumeUtils.getVolume(AudioManager.STREAM_SYSTEM)
            MMKVUtil.put("vol", volume)
            VolumeUtils.setVolume(
                AudioManager.STREAM_SYSTEM,
                0,
                AudioManager.FLAG_PLAY_SOUND
            )
        }
    }
    private fun closeOrSharLocation() {
        viewModel.setdwShare(true)
    }

    /**
     * type 0 goes out to home, 1 runs setMute, 2 asks for location permission and opens tab 1
     * whether or not it is granted, 3 confirms leaving the room.
     */
    override fun onLayoutClick(viewId: Int, type: Int, imgState: Boolean) {
        when (type) {
            0 -> {
                outroom()
            }
            1 -> {
                setMute()
            }
            2 -> {
                GlobalFun.askPermission(this@RoomActivity,
                    {
                        tab_layout.setCurrentTab(1)
                        LiveEventBus.get<Any>("mapInit").post("")
                    },
                    {
                        tab_layout.setCurrentTab(1)
                        LiveEventBus.get<Any>("mapInit").post("")
                    }, permissionListDw)
            }
            3 -> {
                GlobalFun.dialog("温馨提示", "您确定要离开房间吗?", null, null,
                    {
                        // Setting leaveTheRoom to false makes onLongClick and onTouch ignore input
                        // from here on; the leave event carries roomids so the receiver knows
                        // which room to quit.
                        GlobalViewModel.clearRoomItem()
                        Log.e("sdasfaefawqw","GlobalFun.dialog  离开房间")
                        GlobalViewModel.setLeaveTheRoom(false)
                        LiveEventBus.get<Any>("leave_the_room_1011").post(roomids)
                        LiveEventBus.get<Any>("Room_Card_One_Info").post("Room_Card_One_Info_Defalut")
                        LiveEventBus.get<Any>("setHomeCardDefault").post("")
                        EasyFloat.dismissAppFloat("FAB")
                        // finish comes last so every event above is posted while this activity is
                        // still alive.
                        finish()
                    }, {}
                ).show(supportFragmentManager)
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null) {
            when (id) {
                R.id.room_back -> {
                    outroom()
                }
                R.id.room_details -> {
                    val intent = Intent(this,RoomDetailsActivity::class.java)
                    intent.putExtra("roomids", roomids)
                    startActivity(intent)
                }
                R.id.room_share -> {
                    // The first callback runs when storage permission is granted, the second when
                    // it is refused.
                    GlobalFun.askPermission(
                        this,
                        { GlobalFun.certificate(this,GlobalViewModel.roomItem.value!!) },
                        { ToastUtils.showShort("生成二维码需要存储权限，请您赋予权限后才能分享二维码") }, permissionList
                    )
                }
            }
        }
    }

    /**
     * Does not finish the room: posts FAB_SHOW with the room id so a floating window stands for
     * it, then brings an existing MainActivity to the front.
     */
    private fun outroom() {
        if (hasOverlayPermission(this)) {
            LiveEventBus.get<Any>("FAB_SHOW").post(roomids)
            val intentHome = Intent(this, MainActivity::class.java)
            intentHome.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            startActivity(intentHome)
        } else {
            // Without overlay permission the user is offered the system overlay settings screen
            // for this package instead.
            GlobalFun.dialog(
                "温馨提示", "请开启悬浮窗权限!", "(可在聊天的同时访问其他页面功能)",
                "去开启",
                { startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))) },
                { }
            ).show(supportFragmentManager)
        }
    }

    override fun onLongClick(viewId: Int) {
        // Only exactly true passes; null or false (as after confirming to leave) ignores the
        // press.
        if (GlobalViewModel.leaveTheRoom.value != true) {
            return
        }
        if (PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            Log.e("ddasdafafaefaef","onLongClick---playDown")
            // The down sound and the "roomid,0" post mark the start of talking; onTouch posts
            // "roomid,1" on release.
            GlobalService.soundPool?.playDown()
            LiveEventBus.get<Any>("mic_state_1000").post("$roomids,0")
            isCan = true
        } else {
            // The granted callback is empty, so after granting the user must long-press again to
            // talk.
            GlobalFun.askPermission(this@RoomActivity,
                {}, { ToastUtils.showShort("请授权于录音权限后再试") }, permissionListAudio)
        }
    }
    /**
     * Only release and cancel are handled; a release with isCan false plays the error sound and
     * posts nothing.
     */
    override fun onTouch(viewId: Int, event: MotionEvent?, imgState: Boolean) {
        if (GlobalViewModel.leaveTheRoom.value != true) {
            return
        }
        when (event?.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (!isCan) {
                    GlobalService.soundPool?.playError()
                    return
                }
                isCan = false
                LiveEventBus.get<Any>("mic_state_1000").post("$roomids,1")
                // The Touch_UP event, up sound and center image reset follow only while the stored
                // speaking flag is still true; "roomid,1" is posted either way.
                val isSpeacking = App.mmkv.getBoolean("Speacking", false)
                if (isSpeacking) {
                    LiveEventBus.get<Any>("Touch_UP").post("Touch_UP")
                    GlobalService.soundPool?.playUp()
                    bnv_main_room.setCenterImg(true)
                    Log.e("ddasdafafaefaef","onTouch---Touch_UP")
                }
            }
        }
    }

    /**
     * 初始化头部图标
     */
    private fun initIcon() {
        // Resets all five header icon flags to true on every creation, so setMute's first run
        // restores the stored volume.
        MMKVUtil.put("icon1", true)
        MMKVUtil.put("icon2", true)
        MMKVUtil.put("icon3", true)
        MMKVUtil.put("icon4", true)
        MMKVUtil.put("icon5", true)
    }

    private fun hasOverlayPermission(context: Context): Boolean {
        // Below Android M (API 23) overlay permission is granted at install, so no runtime check
        // is needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    override fun onDestroy() {
        animator?.cancel()
        LiveEventBus.get<Any>("Room_Card_One_Info").removeObserver(cardInfoObserver)
        // Cleared only if the companion still points here, so destroying an older instance does
        // not drop a newer one.
        if (roomActivity === this) {
            roomActivity = null
        }
        super.onDestroy()
        Log.e("sdasfaefawqw","进入房间2  onDestroy")
    }

    /**
     * Left empty, so the back key does nothing; leaving goes through room_back, bar type 0 or the
     * type 3 dialog.
     */
    override fun onBackPressed() {
    }
}
