/*
 * Shows a camera preview and publishes it as a live stream through the shared `nodePublisher` from
 * `GlobalFun`, once camera and storage permissions are granted. Each `onResume` calls
 * `visiblepush`, which wires the overlay buttons, tears down any existing publisher and calls
 * `setpush` to start it again through `initpush`. The publisher's event codes drive a retry loop
 * that uses the shared `tryagain` counter. The hang-up dialog, back press, `outroom` and the
 * "handup" bus event all stop and release the publisher, clear `ispush` and finish. All but the
 * "handup" path also send a `Command.c1012` with flag 0.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import cn.nodemedia.NodeCameraView
import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.audio.AudioRecordClient
import com.zalderix.walkietalkie.base.audio.Command
import com.zalderix.walkietalkie.base.global.GlobalFun.Toast
import com.zalderix.walkietalkie.base.global.GlobalFun.context
import com.zalderix.walkietalkie.base.global.GlobalFun.description
import com.zalderix.walkietalkie.base.global.GlobalFun.dialog
import com.zalderix.walkietalkie.base.global.GlobalFun.initpush
import com.zalderix.walkietalkie.base.global.GlobalFun.ispush
import com.zalderix.walkietalkie.base.global.GlobalFun.nodePublisher
import com.zalderix.walkietalkie.base.global.GlobalFun.switchcam
import com.zalderix.walkietalkie.base.global.GlobalFun.tryagain
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.global.GlobalViewModel.leaveTheRoom
import com.zalderix.walkietalkie.base.utils.HandlerAction

class PushActivity : BaseActivity(), View.OnClickListener {
    var isshow = false
    /**
     * Set on the first failed permission check so the rationale dialog and request appear at most
     * once. A later failed check toasts and finishes the activity instead.
     */
    private var ispushpermission = false


    private var room_back: LinearLayout? = null

    private var permissionListAudio = mutableListOf<String>(
        Manifest.permission.RECORD_AUDIO
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pushonly)
        initViews()
        initIcon()
        // The observer is bound to this activity's lifecycle and ignores the payload. After 1500
        // ms it releases the publisher and finishes. Exceptions are swallowed so `finish` still
        // runs if the publisher was already released.
        LiveEventBus.get<Any>("handup").observe(this, Observer { _ ->
            HandlerAction.HANDLER.postDelayed({
                try {
                    ispush = false
                    nodePublisher.stopPreview()
                    nodePublisher.stop()
                    nodePublisher.release()
                } catch (e: Exception) {
                }
                finish()
            }, 1500)
        })


    }

    private fun initViews() {
        // Hides the app-wide floating window tagged "FAB" while this screen is shown. `onResume`
        // repeats this on every return to the foreground.
        EasyFloat.dismissAppFloat(tag = "FAB")
    }

    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)
        waitDialog?.dismiss()
        EasyFloat.dismissAppFloat(tag = "FAB")
        // Because `visiblepush` releases and restarts the publisher, coming back from the
        // background restarts the stream rather than resuming it.
        visiblepush()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Only the preview is stopped here. Publishing, and the release of the publisher, are
            // left to the exit paths and `onDestroy`.
            nodePublisher.stopPreview()
        } catch (e: Exception) {
        }
        LogUtils.e("dddsdgsr", "Activity即将进入后台FAB_SHOW${leaveTheRoom.value}")
    }

    /**
     * Leaves the stream: it releases the publisher and sends `c1012` with flag 0 for the logged-in
     * user and room. `finish` sits outside the try, so the activity closes even if teardown or
     * sending throws.
     */
    private fun outroom() {
        try {
            ispush = false
            nodePublisher.stopPreview()
            nodePublisher.stop()
            nodePublisher.release()
            LogUtils.e("10121")
            AudioRecordClient.getInstance().sendMsg2(
                Command.c1012(
                    LoginUtils.userPhone,
                    LoginUtils.userName,
                    LoginUtils.roomid,
                    0
                )
            )
        } catch (e: Exception) {
        }
        finish()
    }

    internal fun visiblepush() {
        try {
            // While permissions are missing, `askpushpermission` returns false without waiting for
            // the user's answer, so nothing is wired or started on this call.
            if (!askpushpermission()) {
                ToastUtils.showShort("请给与相机及存储权限后使用本功能")
                return
            }
            // Giving the overlay a click listener, even an empty one, makes it clickable, so taps
            // on it are consumed instead of reaching views underneath.
            findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.pushfloatlayout).setOnClickListener {

            }
            findViewById<TextView>(R.id.exitpush).setOnClickListener {
                dialog(
                    "温馨提示",
                    "您确定要挂断吗?", null, null,
                    {
                        // `finish` is called before teardown. `onDestroy` later repeats the
                        // stop/release, and that second attempt is ignored if it throws.
                        finish()
                        try {
                            ispush = false
                            nodePublisher.stopPreview()
                            nodePublisher.stop()
                            nodePublisher.release()
                            LogUtils.e("10121")
                            AudioRecordClient.getInstance().sendMsg2(
                                Command.c1012(
                                    LoginUtils.userPhone,
                                    LoginUtils.userName,
                                    LoginUtils.roomid,
                                    0
                                )
                            )
                        } catch (e: Exception) {
                        }
                    },
                    {

                    }
                ).show(supportFragmentManager)
            }

            if (!askpushpermission()) {
                return
            }
            findViewById<LinearLayout>(R.id.floatinglayout).setOnClickListener {
                ispush = true
                outroom()
            }
            findViewById<LinearLayout>(R.id.switchcamlayout).setOnClickListener {
                switchcam()
                nodePublisher.switchCamera()
            }
            findViewById<ImageView>(R.id.floatingback).setOnClickListener {
                outroom()
            }
            findViewById<ImageView>(R.id.switchcam).setOnClickListener {
                switchcam()
                nodePublisher.switchCamera()
            }
            // Tears down any publisher left from an earlier call, a retry or a previous resume
            // before `setpush` starts publishing again. A failure here is only printed and does
            // not block the restart.
            try {
                nodePublisher.stopPreview()
                nodePublisher.stop()
                nodePublisher.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                setpush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns true only when write storage, read storage and camera are all granted; audio is
     * requested but not checked. On the first failure it shows the rationale dialog and, on
     * confirm, requests four permissions asynchronously. A denial only produces a toast.
     */
    private fun askpushpermission(): Boolean {
        val rxPermissions = RxPermissions(this)
        val storagePermission = rxPermissions.isGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val storagePermission2 = rxPermissions.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val camPermission = rxPermissions.isGranted(
            Manifest.permission.CAMERA
        )

        if (storagePermission && storagePermission2 && camPermission) {
            return true
        } else if (!ispushpermission) {

            // The flag is set before the dialog appears, so repeated `onResume` calls while it is
            // open do not stack more dialogs.
            ispushpermission = true

            description(
                this, R.raw.storage, null,
                "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                {
                    rxPermissions
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                        .subscribe { granted ->
                            if (!granted) {
                                Toast("请允许权限，以便程序运行")
                            }
                        }
                }
                , null
            )
        } else {
            Toast("请允许权限，以便程序运行")
            finish()
        }
        return false
    }


    /**
     * The delegate's UI work is wrapped in `runOnUiThread`. Both retry branches share the global
     * `tryagain` counter, which event 2001 resets to 0.
     */
    private fun setpush() {
        initpush(this, findViewById<NodeCameraView>(R.id.push_surface), object : NodePublisherDelegate {
            override fun onEventCallback(publisher: NodePublisher?, event: Int, msg: String?) {
                LogUtils.e("EventCallback:" + event + " msg:" + msg)
                when (event) {
                    2002 -> {
                        // For 2002 the limit is 3. The first and second events (counter 1, 2)
                        // release the publisher and retry after 500 ms. The third (counter 3)
                        // hides the overlay, sends `c1012` with flag 0 and resets the counter, but
                        // does not finish the activity.
                        tryagain++
                        Toast(context.getString(R.string.toast_2002))
                        runOnUiThread {
                            if (tryagain < 3) {
                                try {
                                    if (nodePublisher != null) {
                                        nodePublisher.stopPreview()
                                        nodePublisher.stop()
                                        nodePublisher.release()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Created inside `runOnUiThread`, this `Handler` uses the main
                                // looper. Unlike the 2005 branch, the delayed retry does not check
                                // whether the activity is finishing.
                                Handler().postDelayed({
                                    visiblepush()
                                }, 500)
                            } else {
                                findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.GONE
                                try {
                                    ispush = false
                                    nodePublisher.stopPreview()
                                    nodePublisher.stop()
                                    nodePublisher.release()
                                    AudioRecordClient.getInstance().sendMsg2(
                                        Command.c1012(
                                            LoginUtils.userPhone,
                                            LoginUtils.userName,
                                            LoginUtils.roomid,
                                            0
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                tryagain = 0
                            }
                        }
                    }
                    2001 -> {
                        // A 2001 event clears the retry count and reports the stream with `c1012`
                        // flag 1, the only place flag 1 is sent.
                        tryagain = 0
                        LogUtils.e("10121")
                        AudioRecordClient.getInstance().sendMsg2(
                            Command.c1012(
                                LoginUtils.userPhone,
                                LoginUtils.userName,
                                LoginUtils.roomid,
                                1
                            )
                        )
                    }
                    2005 -> {
                        // For 2005 the limit is 2, counted on the same `tryagain`. The first event
                        // retries after 1500 ms; the second tears down, sends flag 0, shows a
                        // toast and finishes. Because the counter is shared, a 2002 (counter 1)
                        // followed by a 2005 (counter 2) gives up at once.
                        tryagain++
                        runOnUiThread {
                            if (tryagain < 2) {
                                try {
                                    if (nodePublisher != null) {
                                        nodePublisher.stopPreview()
                                        nodePublisher.stop()
                                        nodePublisher.release()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                Handler().postDelayed({
                                    // The retry is skipped if the activity started finishing
                                    // during the 1500 ms delay.
                                    if (!isFinishing && !isDestroyed) {
                                        visiblepush()
                                    }
                                }, 1500)
                            } else {
                                try {
                                    ispush = false
                                    nodePublisher.stopPreview()
                                    nodePublisher.stop()
                                    nodePublisher.release()
                                    AudioRecordClient.getInstance().sendMsg2(
                                        Command.c1012(
                                            LoginUtils.userPhone,
                                            LoginUtils.userName,
                                            LoginUtils.roomid,
                                            0
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                ToastUtils.showLong("重连失败，请稍后再试")
                                finish()
                            }
                        }

                    }
                    // Events 2003, 2004 and 2006 reach only the log call above.
                    2003 -> {
                    }
                    2004 -> {
                    }

                    2006 -> {
                    }

                }
            }
        })
    }

    /**
     * Writes true to the MMKV keys "icon1" to "icon5" on every `onCreate`, overwriting any stored
     * value.
     */
    private fun initIcon() {
        val mmkv = App.mmkv
        mmkv.putBoolean("icon1", true)
        mmkv.putBoolean("icon2", true)
        mmkv.putBoolean("icon3", true)
        mmkv.putBoolean("icon4", true)
        mmkv.putBoolean("icon5", true)

    }

    /**
     * Below API 23 it returns true without asking the system; from API 23 onward
     * `Settings.canDrawOverlays` decides.
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            return Settings.canDrawOverlays(context)
        }
        return true

    }


    private val handler = Handler(Looper.getMainLooper())
    private val handler_r = Handler(Looper.getMainLooper())

    /**
     * Back does not call `super`, so it never closes the screen directly. Only the dialog's
     * confirm action tears down, sends flag 0 and finishes; cancel does nothing.
     */
    override fun onBackPressed() {
        dialog(
            "温馨提示",
            "您确定要挂断吗?", null, null,
            {
                try {
                    ispush = false
                    nodePublisher.stopPreview()
                    nodePublisher.stop()
                    nodePublisher.release()
                    AudioRecordClient.getInstance().sendMsg2(
                        Command.c1012(
                            LoginUtils.userPhone,
                            LoginUtils.userName,
                            LoginUtils.roomid,
                            0
                        )
                    )
                } catch (e: Exception) {
                }

                finish()
            },
            {

            }
        ).show(supportFragmentManager)

    }

    /**
     * Releases again in case no exit path did. Exceptions are ignored because the publisher is
     * usually already released by then. No `c1012` is sent here.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("sdasfaefawqw", "进入房间2  onDestroy")
        try {
            ispush = false
            nodePublisher.stopPreview()
            nodePublisher.stop()
            nodePublisher.release()
        } catch (e: Exception) {
        }

    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}
