package com.zalderix.walkietalkie.base.global

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.nodemedia.NodeCameraView
import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.mylhyl.circledialog.CircleDialog
import com.permissionx.guolindev.PermissionX
import com.xuexiang.xqrcode.XQRCode
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.utils.Rsautils
import com.zalderix.walkietalkie.mainpage.LoginActivity
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.bean.UserInfo
import com.zalderix.walkietalkie.mainpage.di.LibMainPageManager
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.di.LibUserInfoManager
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import torvonor.iosdialog.widget.ActionSheetDialog
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusDecoder
import io.github.jaredmdobson.concentus.OpusEncoder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The walkie-talkie's shared state and helpers: the signed-in user, push and mic flags, toasts,
 * the CircleDialog dialogs, the explanation popups before permission requests, the floating
 * talk button, the NodeMedia publisher, voice-bubble playback, the login-code decryption and the
 * incremental-update helpers. Kotlin calls it as `GlobalFun.x`, Java as `GlobalFun.INSTANCE.x()`.
 * Most bodies are the small classes beside it in base/global.
 */
@SuppressLint("StaticFieldLeak")
object GlobalFun : KoinComponent {

    // ------------------------------------------------------------------ state

    /** The application context. */
    val context: Context
        get() = App.getInstance()

    /**
     * The signed-in phone number, kept in mmkv "phone" where the splash and certification screens
     * also put it. Java reads it through [getPhone].
     */
    @get:JvmName("phoneValue")
    var phone: String
        get() = App.mmkv.getString("phone", "") ?: ""
        set(value) {
            App.mmkv.putString("phone", value)
        }

    fun getPhone(): String = phone

    /** The nickname the talk messages carry, kept in mmkv "petname". */
    fun getPtName(): String = App.mmkv.getString("petname", "") ?: ""

    /** Whether this device has completed the walkie-talkie login (mmkv "isLogin"). */
    val isLogin: Boolean
        get() = App.mmkv.getBoolean("isLogin", false)

    /** The room this user is in; a room already joined is re-entered without its password. */
    @set:JvmName("changeMyjoinRoomId")
    var myjoinRoomId: String = ""

    fun setMyjoinRoomId(roomId: String) {
        myjoinRoomId = roomId
    }

    /** Whether the camera is being pushed (alarm or video call). */
    @set:JvmName("changeIspush")
    var ispush: Boolean = false

    fun setIspush(push: Boolean) {
        ispush = push
    }

    /** A long press on the floating button has opened the mic, so the release may close it. */
    var iscan: Boolean = false

    /** The floating button's voice switch: false mutes. */
    var isvoice: Boolean = true

    /** Reconnection attempts of the current push. */
    var tryagain: Int = 0

    /** The publisher of the current push, made by [initpush]. */
    lateinit var nodePublisher: NodePublisher

    /** Which camera [initpush] previews; [switchcam] flips it. */
    private var cameraId = NodePublisher.CAMERA_BACK

    /** The images last picked for the avatar, handed back to the picker. */
    var mImagePaths: ArrayList<String> = ArrayList()

    /** The scan-result edit dialog that EditItemBodyListener closes. */
    lateinit var editItemDialog: DialogFragment

    /** What talking needs. */
    var permissionListAudio: MutableList<String> = mutableListOf(Manifest.permission.RECORD_AUDIO)

    /** The walkie-talkie's Koin modules, loaded by KoinStartConfig. */
    val modules: List<Module> = listOf(LibMainPageManager, LibUserInfoManager)

    /** One talk view model for screens outside the room pages (the "me" and account pages). */
    val talkViewModel: TalkViewModel by inject()

    /** One main view model for the login and registration flow. */
    val mainViewModel: MainViewModel by inject()

    private var currentUserInfo: UserInfo? = null

    fun getUserInfo(): UserInfo? = currentUserInfo

    fun setUserInfo(info: UserInfo) {
        currentUserInfo = info
    }

    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ------------------------------------------------------------------ start-up

    /**
     * Called by the login screen: makes sure the walkie-talkie's Koin modules are running before
     * the screen resolves its view model (App starts them at launch).
     */
    fun init(activity: Activity) {
        if (GlobalContext.getOrNull() == null) {
            startKoin(KoinStartConfig(activity.applicationContext))
        }
    }

    /** The login screen the splash opens. */
    fun loginClass(): Class<*> = LoginActivity::class.java

    // ------------------------------------------------------------------ toasts and dialogs

    fun Toast(msg: String?) {
        ToastUtils.showShort(msg)
    }

    /**
     * A confirmation dialog: [msg] as its text, [submsg] as a smaller line (none when null),
     * "确定" (or [positiveText]) and "取消".
     */
    fun dialog(
        title: String,
        msg: String,
        submsg: String? = null,
        positiveText: String? = null,
        positiveAciton: () -> Unit,
        negativeAciton: () -> Unit
    ): CircleDialog.Builder {
        return CircleDialog.Builder()
            .configTitle(DialogTitleConfig(title))
            .setSubTitle(submsg)
            .configSubTitle(DialogSubTitleConfig(submsg))
            .setText(msg)
            .configText(DialogTextConfig)
            .setNegative("取消", DialogCancelClick(negativeAciton))
            .configNegative(DialogButtonConfig)
            .setPositive(positiveText ?: "确定", DialogConfirmClick(positiveAciton))
            .configPositive(DialogButtonConfig)
    }

    /** The same dialog with its own negative-button text. */
    fun dialog(
        title: String,
        msg: String,
        submsg: String?,
        positiveText: String?,
        negativeText: String?,
        positiveAciton: () -> Unit,
        negativeAciton: () -> Unit
    ): CircleDialog.Builder {
        return CircleDialog.Builder()
            .configTitle(DialogTitleConfig(title))
            .setSubTitle(submsg)
            .configSubTitle(DialogSubTitleConfig(submsg))
            .setText(msg)
            .configText(DialogTextConfig)
            .setNegative(negativeText ?: "取消", DialogCancelClickListener(negativeAciton))
            .configNegative(DialogButtonConfig)
            .setPositive(positiveText ?: "确定", DialogConfirmClickListener(positiveAciton))
            .configPositive(DialogButtonConfig)
    }

    /** A confirmation dialog with a negative text of the caller's choice and "确定". */
    fun dialog(
        title: String,
        msg: String,
        cancle: String,
        oklistener: () -> Unit,
        cancellistener: () -> Unit
    ): CircleDialog.Builder {
        return CircleDialog.Builder()
            .configTitle(DialogTitleConfig(title))
            .setText(msg)
            .configText(DialogTextConfig)
            .setNegative(cancle, DialogCancelClick(cancellistener))
            .configNegative(DialogButtonConfig)
            .setPositive("确定", DialogConfirmClick(oklistener))
            .configPositive(DialogButtonConfig)
    }

    /**
     * An input dialog (room password, new room name or password): at most [maxLen] characters,
     * prefilled with [text]; empty input is refused.
     */
    fun dialogJoinRoom(
        maxLen: Int,
        title: String,
        text: String,
        hint: String,
        positiveCallback: (String) -> Unit
    ): CircleDialog.Builder {
        return CircleDialog.Builder()
            .configTitle(JoinRoomTitleConfig(title))
            .setInputText(text)
            .setInputHint(hint)
            .setInputCounter(maxLen, JoinRoomCounterChange)
            .configInput(JoinRoomInputConfig)
            .setNegative("取消", null)
            .configNegative(JoinRoomButtonConfig)
            .setPositiveInput("确定", JoinRoomInputClickListener(positiveCallback))
            .configPositive(JoinRoomButtonConfig)
    }

    /** The one-key alarm's message dialog; the message is optional. */
    fun dialogAlarmPush(
        maxLen: Int,
        title: String,
        text: String,
        hint: String,
        positiveCallback: (String) -> Unit
    ): CircleDialog.Builder {
        return CircleDialog.Builder()
            .configTitle(AlarmPushTitleConfig(title))
            .setInputText(text)
            .setInputHint(hint)
            .setInputCounter(maxLen, AlarmPushCounterChange)
            .configInput(AlarmPushInputConfig)
            .setNegative("取消", null)
            .configNegative(AlarmPushButtonConfig)
            .setPositiveInput("确定", AlarmPushInputClickListener(positiveCallback))
            .configPositive(AlarmPushButtonConfig)
    }

    /** The nickname dialog, prefilled with the current nickname; 1 to 10 characters. */
    fun updateName(title: String, hint: String, positiveCallback: (String) -> Unit): CircleDialog.Builder {
        return CircleDialog.Builder()
            .configTitle(UpdateNameTitleConfig(title))
            .setInputHint(hint)
            .setInputCounter(10)
            .configInput(UpdateNameInputConfig(getPtName()))
            .setNegative("取消", null)
            .configNegative(UpdateNameButtonConfig)
            .setPositiveInput("确定", UpdateNameInputClickListener(positiveCallback))
            .configPositive(UpdateNameButtonConfig)
    }

    /**
     * Explains why a feature needs a permission before it is asked for: a popup with [lottieRaw]'s
     * animation, [title] (if any) and [content]. "去授权" runs [onSubAction] (or [onAllow]), "取消"
     * runs [onCancleAction]; both close the popup.
     */
    @JvmOverloads
    fun description(
        context: Context,
        lottieRaw: Int,
        title: String? = null,
        content: String,
        onSubAction: (() -> Unit)? = null,
        onCancleAction: (() -> Unit)? = null,
        onAllow: (() -> Unit)? = null
    ) {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        val panel = popupPanel(activity, lottieRaw, title, content)
        val popup = dimmedPopup(activity, panel)
        val buttons = buttonRow(activity, panel)
        popupButton(activity, buttons, "取消", false)
            .setOnClickListener(DescriptionCancelClick(onCancleAction, popup))
        popupButton(activity, buttons, "去授权", true)
            .setOnClickListener(DescriptionConfirmClick(onSubAction ?: onAllow, popup))
        showPopup(activity, popup)
    }

    /**
     * Asks for [permissions]; [onGranted] runs when all are granted, [onDenied] otherwise. A
     * non-activity context asks through the activity on top.
     */
    fun askPermission(
        context: Context,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        permissions: MutableList<String>
    ) {
        val activity = context as? FragmentActivity
            ?: ActivityUtils.getTopActivity() as? FragmentActivity
            ?: return
        activity.runOnUiThread(AskPermissionRunnable(activity, permissions, onGranted, onDenied))
    }

    /**
     * Location for the member map: with the permission already held [onLocationClickUserAgreed]
     * runs at once; otherwise a dialog ([content] as title, [share] as text) asks first, then the
     * permission request decides between the two callbacks. Closing the dialog runs [cancellDialog].
     */
    fun askDW(
        activity: FragmentActivity,
        share: String,
        content: String,
        onLocationClickUserAgreed: () -> Unit,
        onLocationClickUserDisAgreed: () -> Unit,
        cancellDialog: (() -> Unit)?
    ) {
        if (PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            onLocationClickUserAgreed()
            return
        }
        // From API 29 background location is asked for beside fine location.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialog(
                content, share, null, "去开启",
                AskDwRequest(
                    activity, onLocationClickUserAgreed, onLocationClickUserDisAgreed,
                    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ),
                AskDwCancel(cancellDialog)
            )
        } else {
            dialog(
                content, share, null, "去开启",
                AskDwRequest(
                    activity, onLocationClickUserAgreed, onLocationClickUserDisAgreed,
                    listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                ),
                AskDwCancel(cancellDialog)
            )
        }
        builder.show(activity.supportFragmentManager)
    }

    /**
     * One permission with an explanation first: held already, [onAgreeAction] runs at once;
     * otherwise the [description] popup leads to the request.
     */
    fun askScan(
        activity: Activity,
        lottieRaw: Int,
        content: String,
        permission: String,
        onAgreeAction: () -> Unit,
        onrefuseAction: () -> Unit
    ) {
        if (PermissionX.isGranted(activity, permission)) {
            onAgreeAction()
            return
        }
        description(
            activity, lottieRaw, null, content,
            AskScanRequest(activity, onAgreeAction, onrefuseAction, permission),
            AskScanCancel(onrefuseAction)
        )
    }

    /** The talk-room notice, shown until it is agreed to (mmkv "agree"). */
    fun popupWindow(activity: Activity) {
        val panel = popupPanel(
            activity, 0, "温馨提示",
            "使用对讲功能前，请阅读并同意《用户协议》和《隐私政策》。对讲时将使用您的麦克风，进入房间后房间成员可以看到您的昵称、头像和发言。"
        )
        val popup = dimmedPopup(activity, panel)
        popupButton(activity, buttonRow(activity, panel), "同意", true)
            .setOnClickListener(AgreeClickListener(popup))
        showPopup(activity, popup)
    }

    /** Asks to turn GPS on for the member map; "不再提示" stops it (mmkv "agreeGps"). */
    fun popupWindowGps(activity: Activity) {
        val panel = popupPanel(activity, 0, "温馨提示", "为了让您拥有更好的使用体验，请打开GPS开关")
        val popup = dimmedPopup(activity, panel)
        val buttons = buttonRow(activity, panel)
        popupButton(activity, buttons, "不再提示", false)
            .setOnClickListener(DisagreeGpsClickListener(popup))
        popupButton(activity, buttons, "去开启", true)
            .setOnClickListener(OpenGpsSettingsClickListener(popup))
        showPopup(activity, popup)
    }

    fun isGPSEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The room's QR code, in the form the home page's scanner reads: shown in a dialog and saved
     * to the album for sharing.
     */
    fun certificate(activity: Activity, item: RoomItem) {
        val json = JSONObject()
        json["roomId"] = item.id ?: ""
        json["roomName"] = item.name ?: ""
        json["creatTi"] = item.createtime ?: ""
        json["type"] = item.type ?: ""
        json["owner"] = item.owner ?: ""
        json["pa"] = item.password ?: ""
        json["ownerid"] = item.ownerid ?: ""
        json["roomothid"] = item.anothername ?: ""
        json["rNum"] = item.roomnum ?: ""
        json["role"] = item.role
        json["voicehis"] = item.voicehis
        json["roomtype"] = item.roomtype
        val size = SizeUtils.dp2px(240f)
        val qrCode: Bitmap = XQRCode.createQRCodeWithLogo(JSON.toJSONString(json), size, size, null)

        val panel = LinearLayout(activity)
        panel.orientation = LinearLayout.VERTICAL
        panel.gravity = Gravity.CENTER_HORIZONTAL
        val padding = SizeUtils.dp2px(20f)
        panel.setPadding(padding, padding, padding, padding)
        panel.background = roundedBackground(Color.WHITE)
        val name = TextView(activity)
        name.text = item.name
        name.setTextColor(Color.parseColor("#333333"))
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        name.typeface = Typeface.DEFAULT_BOLD
        panel.addView(name)
        val image = ImageView(activity)
        image.setImageBitmap(qrCode)
        val imageParams = LinearLayout.LayoutParams(size, size)
        imageParams.topMargin = SizeUtils.dp2px(12f)
        panel.addView(image, imageParams)
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(panel)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        if (ImageUtils.save2Album(qrCode, Bitmap.CompressFormat.PNG) != null) {
            Toast("图片保存成功，请相册内查看分享")
        }
    }

    /** Choose a new avatar: take a photo or pick one. */
    fun changePhoto(activity: Activity) {
        ActionSheetDialog(activity).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, ChangePhotoTakeListener(activity))
            .addSheetItem("从相册中选择", ActionSheetDialog.SheetItemColor.Blue, ChangePhotoPickerListener(activity))
            .show()
    }

    // ------------------------------------------------------------------ floating button and push

    /**
     * The floating talk button shown over other apps while in a room (tag "FAB"): the avatar opens
     * the room and a long press talks; above it the push preview while pushing. GlobalService
     * shows it.
     */
    fun setFloat(): EasyFloat.Builder {
        return EasyFloat.with(context)
            .setTag("FAB")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setLayout(floatView())
            .registerCallback(FloatBuilderConfig)
    }

    private fun floatView(): View {
        val ctx = context
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL

        val pushLayout = FrameLayout(ctx)
        pushLayout.id = R.id.pushfloatlayout
        pushLayout.visibility = View.GONE
        val preview = NodeCameraView(ctx)
        preview.id = R.id.push_surface
        pushLayout.addView(preview, FrameLayout.LayoutParams(SizeUtils.dp2px(120f), SizeUtils.dp2px(160f)))
        val switchCamera = ImageView(ctx)
        switchCamera.id = R.id.switchcam
        switchCamera.setImageResource(android.R.drawable.ic_menu_camera)
        pushLayout.addView(
            switchCamera,
            FrameLayout.LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f), Gravity.TOP or Gravity.END)
        )
        val changeVoice = ImageView(ctx)
        changeVoice.id = R.id.changevoice
        changeVoice.setImageResource(android.R.drawable.ic_lock_silent_mode_off)
        pushLayout.addView(
            changeVoice,
            FrameLayout.LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f), Gravity.BOTTOM or Gravity.END)
        )
        root.addView(pushLayout)

        val avatarFrame = FrameLayout(ctx)
        avatarFrame.id = R.id.iv_avatarfram
        val circle = GradientDrawable()
        circle.shape = GradientDrawable.OVAL
        circle.setColor(Color.WHITE)
        avatarFrame.background = circle
        avatarFrame.setOnClickListener(EnterRoomClickListener)
        val avatar = LottieAnimationView(ctx)
        avatar.id = R.id.iv_avatar
        avatar.setAnimation(R.raw.voice2)
        avatar.setOnClickListener(EnterRoomClickListener)
        avatarFrame.addView(
            avatar,
            FrameLayout.LayoutParams(SizeUtils.dp2px(56f), SizeUtils.dp2px(56f), Gravity.CENTER)
        )
        val avatarParams = LinearLayout.LayoutParams(SizeUtils.dp2px(64f), SizeUtils.dp2px(64f))
        avatarParams.topMargin = SizeUtils.dp2px(8f)
        root.addView(avatarFrame, avatarParams)
        return root
    }

    /**
     * Makes [nodePublisher] preview the camera into [view] and push to the RTMP address for this
     * phone, reporting to [delegate]; publishing starts right after the preview.
     */
    fun initpush(context: Context, view: NodeCameraView, delegate: NodePublisherDelegate) {
        nodePublisher = NodePublisher(context, "")
        nodePublisher.setNodePublisherDelegate(delegate)
        nodePublisher.setOutputUrl(LoginUtils.getRTMPaddress() + phone)
        nodePublisher.setCameraPreview(view, cameraId, true)
        nodePublisher.startPreview()
        Handler(Looper.getMainLooper()).post(InitPushRunnable)
    }

    /** Records the camera change; the caller then switches the publisher's camera. */
    fun switchcam() {
        cameraId = if (cameraId == NodePublisher.CAMERA_BACK) NodePublisher.CAMERA_FRONT else NodePublisher.CAMERA_BACK
    }

    /** Leaving the room screen for good: the push ends and no room is current. */
    fun unregister() {
        ispush = false
        LoginUtils.roomid = ""
    }

    // ------------------------------------------------------------------ push to talk

    /** Mic pressed: asks the server for the mic, or for the record permission first. */
    fun actDown(roomids: String, context: Context) {
        if (PermissionX.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            ActDownSoundAction(roomids)()
        } else {
            ActDownRequestPermission(context)()
        }
    }

    /** The same from a headset or volume key. */
    fun actDown2(roomids: String, context: Context) {
        if (PermissionX.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
            ActDown2SoundAction(roomids)()
        } else {
            ActDownRequestPermission(context)()
        }
    }

    /** Mic released: gives the mic back to the server. */
    fun actUp(roomids: String) {
        LiveEventBus.get<String>("mic_state_1000").post("$roomids,1")
        ActUpSoundAction()
    }

    // ------------------------------------------------------------------ voice bubbles

    /**
     * Plays a voice message from [wavUrl]: the bubble widens from [start] to [end] while it plays
     * and narrows back when it ends; other widened bubbles narrow back too.
     */
    fun playWavUrl(
        wavUrl: String?,
        sendlayout: LinearLayout,
        start: Int,
        end: Int,
        mediaPlayer: MediaPlayer,
        activeSendLayouts: MutableList<MutableMap<LinearLayout, Int>>,
        activeReceivelayouts: MutableList<MutableMap<LinearLayout, Int>>
    ) {
        mediaPlayer.setOnPreparedListener(SendLayoutPreparedListener(sendlayout, start, end, mediaPlayer))
        mediaPlayer.setOnCompletionListener(
            PlaybackCompletionListener(sendlayout, end, start, activeSendLayouts, activeReceivelayouts)
        )
        mediaPlayer.setOnErrorListener(PlayErrorListener)
        Thread(PlayWavTask(wavUrl ?: "", mediaPlayer, sendlayout, end, start)).start()
    }

    /** Animates [layout]'s width from [start] to [end]; mode 0 widens a bubble, 1 narrows it back. */
    fun setanimator(layout: LinearLayout, start: Int, end: Int, mode: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 300
        val layoutParams = layout.layoutParams
        animator.addUpdateListener(ExpandWidthListener(layoutParams, layout))
        return animator
    }

    /** Narrows a widened bubble back to its resting width. */
    fun setanimator3(layout: LinearLayout) {
        val animator = ValueAnimator.ofInt(layout.width, BUBBLE_WIDTH)
        animator.duration = 300
        animator.addUpdateListener(WidthFromLayoutListener(layout))
        animator.start()
    }

    /** Lifts the login form while the keyboard is open. */
    fun animtorTranslationY_Up(view: View) {
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, -view.height * LIFT_RATIO)
            .setDuration(300)
            .start()
    }

    /** Puts the login form back when the keyboard closes. */
    fun animtorTranslationY_Dowm(view: View) {
        ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f)
            .setDuration(300)
            .start()
    }

    // ------------------------------------------------------------------ data helpers

    fun getTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * A room's creation time as epoch milliseconds, the form the room-details screen reads: a
     * "yyyy-MM-dd HH:mm:ss" time is converted, milliseconds pass unchanged.
     */
    fun changeTime(time: String): String {
        if (time.all { it.isDigit() }) {
            return time
        }
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .parse(time.replace('T', ' ').take(19))
            date?.time?.toString() ?: time
        } catch (e: Exception) {
            time
        }
    }

    /** The phone number from an MSISDN: without spaces and without the 86 country code. */
    fun stringUtilSp(msisdn: String?): String {
        val number = msisdn?.trim()?.removePrefix("+") ?: return ""
        return if (number.length == 13 && number.startsWith("86")) number.substring(2) else number
    }

    /** Opens a verify-code reply: field a is the RSA-sealed AES key, b the AES-encrypted JSON. */
    fun decodeYZM(bean: CodeBackBean): CodeBackBean = decodeCodeBack(bean)

    /** Opens a device-id check reply, sealed the same way. */
    fun decodeCheckImei(bean: CodeBackBean): CodeBackBean = decodeCodeBack(bean)

    private fun decodeCodeBack(bean: CodeBackBean): CodeBackBean {
        if (bean.a.isNullOrEmpty() || bean.b.isNullOrEmpty()) {
            return bean
        }
        val lineSeparator = System.getProperty("line.separator") ?: "\n"
        val key = Rsautils.decryptByPublicKey(bean.a.replace(lineSeparator, ""))
        val plain = Aes.desEncrypt(bean.b.replace(lineSeparator, ""), key).trim()
        val json = JSON.parseObject(plain)
        return CodeBackBean(bean.a, bean.b, json.getString("code") ?: "", json.getString("msg") ?: "", json)
    }

    /** Whether [url] answers a HEAD request with success; call it off the main thread. */
    fun isUrlAccessible(url: String): Boolean = headSucceeds(url, httpClient)

    /** Whether [url] can be downloaded, asked with [client] or a shared one; off the main thread. */
    fun isDownloadable(url: String, client: OkHttpClient?): Boolean = headSucceeds(url, client ?: httpClient)

    private fun headSucceeds(url: String, client: OkHttpClient): Boolean {
        return try {
            client.newCall(Request.Builder().url(url).head().build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
    }

    /** Applies an update patch in the background; [callback] gets the result on the main thread. */
    fun mergePackage(
        oldFilePath: String,
        patchFilePath: String,
        combineFilePath: String,
        callback: (result: Boolean) -> Unit
    ) {
        ioScope.launch {
            mergePackageTask(oldFilePath, patchFilePath, combineFilePath, callback)
        }
    }

    /** The file's MD5 as lowercase hex. */
    fun getMd5Checksum(filePath: String): String {
        val digest = MessageDigest.getInstance("MD5")
        File(filePath).inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        return digest.digest().joinToString("", transform = Md5ByteFormatter)
    }

    // ------------------------------------------------------------------ Opus voice codec

    /** Voice is 16 kHz mono 16-bit PCM; a frame is what AudioRecorder reads (960 samples, 60 ms). */
    private const val OPUS_SAMPLE_RATE = 16000

    /** The most samples one packet decodes to (120 ms at 48 kHz, Opus's longest frame). */
    private const val OPUS_MAX_FRAME = 5760

    private var opusEncoder: OpusEncoder? = null
    private var opusDecoder: OpusDecoder? = null

    /**
     * Makes the shared encoder and decoder that [encoderOpus] and [decodeOpus] use (the sending
     * and the receiving thread each call it; the second call keeps what the first made).
     */
    @Synchronized
    fun initOpus() {
        if (opusEncoder == null) {
            opusEncoder = opusEncodeByJavaInit()
        }
        if (opusDecoder == null) {
            opusDecoder = opusDecodeByJavaInit()
        }
    }

    /** One PCM frame into an Opus packet; null before [initOpus] or after [closeOpus]. */
    fun encoderOpus(pcm: ByteArray): ByteArray? {
        val encoder = opusEncoder ?: return null
        return opusEncodeByJava(pcm, encoder)
    }

    /** One Opus packet into PCM; empty before [initOpus] or after [closeOpus]. */
    fun decodeOpus(data: ByteArray): ByteArray {
        val decoder = opusDecoder ?: return ByteArray(0)
        return opusDecodeByJava(data, decoder)
    }

    /** Drops the shared encoder and decoder; the talk client calls it when it stops. */
    @Synchronized
    fun closeOpus() {
        opusEncoder = null
        opusDecoder = null
    }

    /** An encoder of its own (16 kHz mono, tuned for speech). */
    fun opusEncodeByJavaInit(): OpusEncoder =
        OpusEncoder(OPUS_SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_VOIP)

    /** Encodes one frame of 16-bit little-endian PCM with [encoder]; the packet. */
    fun opusEncodeByJava(pcm: ByteArray, encoder: OpusEncoder): ByteArray {
        val samples = pcm.size / 2
        val input = ShortArray(samples)
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(input)
        // A packet is never larger than its PCM.
        val packet = ByteArray(samples * 2)
        val length = encoder.encode(input, 0, samples, packet, 0, packet.size)
        return packet.copyOf(length)
    }

    /** A decoder of its own (16 kHz mono). */
    fun opusDecodeByJavaInit(): OpusDecoder = OpusDecoder(OPUS_SAMPLE_RATE, 1)

    /** Decodes one packet with [decoder]; 16-bit little-endian PCM. */
    fun opusDecodeByJava(data: ByteArray, decoder: OpusDecoder): ByteArray {
        val output = ShortArray(OPUS_MAX_FRAME)
        val samples = decoder.decode(data, 0, data.size, output, 0, OPUS_MAX_FRAME, false)
        val pcm = ByteArray(samples * 2)
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(output, 0, samples)
        return pcm
    }

    // ------------------------------------------------------------------ popup building

    /** The resting width of a voice bubble, in pixels, as the chat list lays it out. */
    private const val BUBBLE_WIDTH = 216

    /** How far the login form rises, as a share of its height. */
    private const val LIFT_RATIO = 0.2f

    private fun roundedBackground(color: Int): GradientDrawable {
        val background = GradientDrawable()
        background.setColor(color)
        background.cornerRadius = SizeUtils.dp2px(12f).toFloat()
        return background
    }

    /** A white card with an optional animation, an optional title and the text. */
    private fun popupPanel(activity: Activity, lottieRaw: Int, title: String?, content: String): LinearLayout {
        val panel = LinearLayout(activity)
        panel.orientation = LinearLayout.VERTICAL
        panel.gravity = Gravity.CENTER_HORIZONTAL
        val padding = SizeUtils.dp2px(20f)
        panel.setPadding(padding, padding, padding, SizeUtils.dp2px(12f))
        panel.background = roundedBackground(Color.WHITE)
        if (lottieRaw != 0) {
            val animation = LottieAnimationView(activity)
            animation.setAnimation(lottieRaw)
            animation.repeatCount = ValueAnimator.INFINITE
            animation.playAnimation()
            panel.addView(animation, LinearLayout.LayoutParams(SizeUtils.dp2px(120f), SizeUtils.dp2px(120f)))
        }
        if (title != null) {
            val titleView = TextView(activity)
            titleView.text = title
            titleView.setTextColor(Color.parseColor("#333333"))
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            titleView.typeface = Typeface.DEFAULT_BOLD
            titleView.gravity = Gravity.CENTER
            panel.addView(titleView)
        }
        val contentView = TextView(activity)
        contentView.text = content
        contentView.setTextColor(Color.parseColor("#666666"))
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        contentView.setLineSpacing(0f, 1.2f)
        val contentParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentParams.topMargin = SizeUtils.dp2px(10f)
        panel.addView(contentView, contentParams)
        return panel
    }

    private fun buttonRow(activity: Activity, panel: LinearLayout): LinearLayout {
        val row = LinearLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        val rowParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rowParams.topMargin = SizeUtils.dp2px(16f)
        panel.addView(row, rowParams)
        return row
    }

    private fun popupButton(activity: Activity, row: LinearLayout, text: String, primary: Boolean): TextView {
        val button = TextView(activity)
        button.text = text
        button.gravity = Gravity.CENTER
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        button.setTextColor(if (primary) Color.parseColor("#3A9EFB") else Color.parseColor("#949494"))
        val padding = SizeUtils.dp2px(10f)
        button.setPadding(0, padding, 0, padding)
        row.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return button
    }

    /** A full-window popup that dims the screen and holds [panel] in its middle. */
    private fun dimmedPopup(activity: Activity, panel: View): PopupWindow {
        val root = FrameLayout(activity)
        root.setBackgroundColor(Color.parseColor("#66000000"))
        val margin = SizeUtils.dp2px(36f)
        val panelParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        panelParams.leftMargin = margin
        panelParams.rightMargin = margin
        root.addView(panel, panelParams)
        val popup = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popup.isOutsideTouchable = false
        return popup
    }

    private fun showPopup(activity: Activity, popup: PopupWindow) {
        val anchor = activity.window.decorView
        anchor.post {
            if (!activity.isFinishing) {
                popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
            }
        }
    }
}
