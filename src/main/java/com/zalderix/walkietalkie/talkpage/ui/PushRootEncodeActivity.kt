/*
 * Streams the device camera and microphone over RTMP, either as a call in the current room or,
 * when the starting intent carries a "warn" extra, as an alarm push. onCreate checks the network,
 * sets the labels for the chosen mode and calls visiblepush, which checks permissions, wires the
 * buttons, builds the RtmpCamera1 and starts the stream. The TextureView callbacks drive the
 * preview. The RTMP callbacks report status, sending c1012 with 1 on connect and 0 on leave in
 * call mode, or the warn text in alarm mode. Each exit path stops preview, record and stream,
 * calls Constant.sendpushexit and finishes.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.pedro.rtplibrary.rtmp.RtmpCamera1
import com.pedro.rtplibrary.view.AutoFitTextureView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.audio.AudioRecordClient
import com.zalderix.walkietalkie.base.audio.Command
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import net.ossrs.rtmp.ConnectCheckerRtmp

class PushRootEncodeActivity : BaseActivity(), View.OnClickListener, ConnectCheckerRtmp,
    TextureView.SurfaceTextureListener {

    var isshow: Boolean = false
    /**
     * Set only in onCreate from the "warn" extra; it selects alarm mode, which skips the c1012
     * status messages and ignores the "handup" event except for finishing.
     */
    var iswarn: Boolean = false
    private var ispushpermission = false
    /**
     * Assigned only inside visiblepush; every earlier access throws
     * UninitializedPropertyAccessException, which the surrounding try blocks swallow.
     */
    lateinit var rtmpCamera1: RtmpCamera1
    /**
     * Sent through Constant.sendpushwarnmsg once the RTMP connection succeeds in alarm mode.
     */
    var warn: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pushrootencodeonly)


        // Only an explicit false aborts; a null value, before any network state is posted, lets
        // the screen open.
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            finish()
            return
        }

        if (intent.hasExtra("warn")) {
            // If the extra holds null, toString() yields the text "null", so warn is never null.
            warn = intent.getStringExtra("warn").toString()
            iswarn = true
            findViewById<LinearLayout>(R.id.warntips).visibility = View.VISIBLE

            findViewById<TextView>(R.id.exitpush).text = "退出告警"
        } else {
            findViewById<TextView>(R.id.exitpush).text = "挂断"
            findViewById<LinearLayout>(R.id.warntips).visibility = View.GONE
        }
        initViews()
        // Posted with a 1500 ms delay so the toast can show before closing; in alarm mode the stop
        // calls are skipped but finish still runs.
        LiveEventBus.get<Any>("handup").observe(this, Observer {
            HandlerAction.HANDLER.postDelayed(Runnable {
                try {
                    if (!iswarn) {
                        ToastUtils.showShort("后台已挂断，即将退出")

                        GlobalFun.ispush = false
                        Constant.sendpushexit()
                        rtmpCamera1.stopPreview()
                        rtmpCamera1.stopRecord()
                        rtmpCamera1.stopStream()
                        LogUtils.e("101200")
                    }
                } catch (e: Exception) {
                }
                finish()
            }, 1500)
        })
    }


    private fun initViews() {
        // Also dismissed in onResume, so the floating "FAB" button stays hidden whenever this
        // screen is in front.
        EasyFloat.dismissAppFloat(tag = "FAB")
        visiblepush()

    }

    override fun onResume() {
        super.onResume()
        GlobalViewModel.setLoading(false)
        waitDialog?.dismiss()
        EasyFloat.dismissAppFloat(tag = "FAB")
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("dddsdgsr", "Activity即将进入后台FAB_SHOW" + GlobalViewModel.leaveTheRoom.value)
    }

    /**
     * Shared by the back arrow, the floating layout and a failed connection; it finishes even when
     * a stop call throws, because the catch is empty.
     */
    private fun outroom() {
        try {

            GlobalFun.ispush = false
            Constant.sendpushexit()
            rtmpCamera1.stopPreview()
            rtmpCamera1.stopRecord()
            rtmpCamera1.stopStream()
            if (!iswarn) {
                LogUtils.e("101201")
                // Status 0 tells the room this user has left; onConnectionSuccessRtmp sends the
                // same message with 1.
                AudioRecordClient.getInstance()
                    .sendMsg2(
                        Command.c1012(
                            LoginUtils.userPhone, LoginUtils.userName,
                            LoginUtils.roomid, 0
                        )
                    )
            }

        } catch (e: Exception) {
        }
        finish()
    }


    /**
     * Re-entered from the permission callback after a full grant, so the listeners are set again
     * and a fresh RtmpCamera1 is built each time.
     */
    private fun visiblepush() {
        try {
            if (!askpushpermission()) {
                ToastUtils.showShort("请给与相机及存储权限后使用本功能")
                return
            }
            findViewById<FrameLayout>(R.id.pushfloatlayout).visibility = View.VISIBLE
            // An empty listener makes the overlay clickable, so taps are consumed here and never
            // reach the views underneath.
            findViewById<FrameLayout>(R.id.pushfloatlayout).setOnClickListener {
            }
            // Unlike outroom, the confirm action here leaves GlobalFun.ispush unchanged, and it
            // finishes only if no stop call throws, because finish sits inside the try.
            findViewById<TextView>(R.id.exitpush).setOnClickListener {
                var texttip = "您确定要挂断吗?"
                if (iswarn) {
                    texttip = "您确定要退出报警吗?"
                }
                GlobalFun.dialog(
                    "温馨提示", texttip, cancle = "取消",
                    oklistener = {
                        try {
                            Constant.sendpushexit()
                            rtmpCamera1.stopPreview()
                            rtmpCamera1.stopRecord()
                            rtmpCamera1.stopStream()
                            if (!iswarn) {
                                LogUtils.e("101202")
                                AudioRecordClient.getInstance()
                                    .sendMsg2(
                                        Command.c1012(
                                            LoginUtils.userPhone, LoginUtils.userName,
                                            LoginUtils.roomid, 0
                                        )
                                    )
                            }

                            finish()
                        } catch (e: Exception) {
                        }
                    },
                    cancellistener = {

                    }
                ).show(supportFragmentManager)
            }
            if (!askpushpermission()) {
                return
            }

            findViewById<AutoFitTextureView>(R.id.push_surfaces).surfaceTextureListener = this
            findViewById<LinearLayout>(R.id.floatinglayout).setOnClickListener {
                GlobalFun.ispush = true


                outroom()
            }
            findViewById<LinearLayout>(R.id.switchcamlayout).setOnClickListener {
                try {
                    rtmpCamera1.switchCamera();
                    LogUtils.e("pushroootencode----switchCamera")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            findViewById<ImageView>(R.id.floatingback).setOnClickListener {
                outroom()
            }
            findViewById<ImageView>(R.id.switchcam).setOnClickListener {

                try {
                    LogUtils.e("pushroootencode----switchCamera")
                    rtmpCamera1.switchCamera();
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Tears down any instance left from an earlier run; on the first run the lateinit
            // access throws before sendMsg2, so no leave message goes out.
            try {
                rtmpCamera1.stopPreview()
                rtmpCamera1.stopRecord()
                rtmpCamera1.stopStream()
                if (!iswarn) {
                    LogUtils.e("101203")

                    AudioRecordClient.getInstance()
                        .sendMsg2(
                            Command.c1012(
                                LoginUtils.userPhone, LoginUtils.userName,
                                LoginUtils.roomid, 0
                            )
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                LogUtils.e("pushroootencode----RtmpCamera1初始化")
                rtmpCamera1 = RtmpCamera1(
                    findViewById<AutoFitTextureView>(R.id.push_surfaces),
                    this
                )
                if (rtmpCamera1.prepareAudio()) {
                    rtmpCamera1.prepareVideo()
                }

                rtmpCamera1.setReTries(3);
                if (!rtmpCamera1.isRecording()) {

                    // Asks for 1280×720 at 30 fps with a bitrate of 1228800 (1200 × 1024) and a
                    // rotation of 90; if it fails, the method returns before startStream.
                    if (!rtmpCamera1!!.prepareVideo(
                            1280, 720, 30, 1228800, false, 90
                        )
                    ) {
                        ToastUtils.showShort("Error preparing stream, This device cant do it")

                        return;
                    }
                    if (!rtmpCamera1!!.prepareAudio()!!) {
                        ToastUtils.showShort("Error preparing stream, This device cant do it")
                        return;
                    }
                }

                // The phone number is appended directly to the base address with no separator
                // added.
                rtmpCamera1.startStream(LoginUtils.getRTMPaddress() + GlobalFun.phone)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks storage, camera and microphone grants. The explanation dialog is shown at most once per activity,
     * tracked by ispushpermission.
     */
    private fun askpushpermission(): Boolean {
        // isGranted only reads the current state; nothing is requested unless the explanation
        // dialog's allow action runs.
        val rxPermissions = RxPermissions(this)
        val writeGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readGranted = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val cameraGranted = rxPermissions.isGranted(Manifest.permission.CAMERA)
        val audioGranted = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)
        // All four grants are needed. For example, camera and audio granted but storage refused
        // still leads to the dialog or to finish.
        if (writeGranted && readGranted && cameraGranted && audioGranted) {
            return true
        }
        // A full grant sets up the screen again; a refusal only shows a toast. Any later check
        // re-reads the current grants.
        if (!ispushpermission) {
            ispushpermission = true
            GlobalFun.description(
                this, R.raw.storage,
                content = "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",
                onAllow = {
                    rxPermissions
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        ).subscribe { granted ->
                            if (!granted) {
                                // 没有授予权限，提示用户
                                GlobalFun.Toast("请允许权限，以便程序运行")
                            } else {
                                visiblepush()
                            }
                        }
                }
            )
        } else {
            // Reached on a later check after the dialog was already used, so the screen closes
            // instead of asking again.
            GlobalFun.Toast("请允许权限，以便程序运行")
            finish()
        }
        // Also returned while the dialog is showing. Callers return early, and setup resumes only
        // through the grant callback.
        return false
    }

    override fun onClick(v: View) {
        TODO("Not yet implemented")
    }

    /**
     * super is not called, so back never closes the screen directly. It always uses the hang-up
     * wording, whatever iswarn is, and finish runs even if a stop call throws.
     */
    override fun onBackPressed() {
        GlobalFun.dialog(
            "温馨提示", "您确定要挂断吗?", cancle = "取消",
            oklistener = {
                try {
                    Constant.sendpushexit()
                    rtmpCamera1.stopPreview()
                    rtmpCamera1.stopRecord()
                    rtmpCamera1.stopStream()
                    if (!iswarn) {
                        LogUtils.e("101204")
                        AudioRecordClient.getInstance()
                            .sendMsg2(
                                Command.c1012(
                                    LoginUtils.userPhone, LoginUtils.userName,
                                    LoginUtils.roomid, 0
                                )
                            )
                    }

                } catch (e: Exception) {
                }
                finish()
            },
            cancellistener = {

            }
        ).show(supportFragmentManager)
    }

    /**
     * Runs after each finish, so sendpushexit and the stop calls repeat after exit paths that
     * already made them. No c1012 message is sent from here.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            Constant.sendpushexit()
            rtmpCamera1.stopPreview()
            rtmpCamera1.stopRecord()
            rtmpCamera1.stopStream()

            if (!iswarn) {
                LogUtils.e("101205")
            }
        } catch (e: Exception) {
        }
        LogUtils.e("sdasfaefawqw", "进入房间2  onDestroy")

    }

    /**
     * Call mode reports status 1 to the room, while alarm mode sends the warn text instead.
     */
    override fun onConnectionSuccessRtmp() {
        LogUtils.e("pushroootencode连接成功，正在通话")
        if (!iswarn) {
            LogUtils.e("101206")
            AudioRecordClient.getInstance()
                .sendMsg2(
                    Command.c1012(
                        LoginUtils.userPhone, LoginUtils.userName,
                        LoginUtils.roomid, 1
                    )
                )
        } else {
            Constant.sendpushwarnmsg(warn)
        }
    }


    /**
     * Any failure ends the session through outroom, which in call mode also sends the status 0
     * message.
     */
    override fun onConnectionFailedRtmp(reason: String) {
        LogUtils.e("pushroootencode连接失败")
        ToastUtils.showShort("链接异常")
        if (!iswarn) {
            LogUtils.e("101207")
        }
        outroom()
    }

    override fun onNewBitrateRtmp(bitrate: Long) {

    }

    /**
     * Only logs; closing is left to the exit paths and to onConnectionFailedRtmp.
     */
    override fun onDisconnectRtmp() {
        if (!iswarn) {
            LogUtils.e("101208")
        }
    }

    override fun onAuthErrorRtmp() {
        LogUtils.e("pushroootencode认证失败")
    }

    override fun onAuthSuccessRtmp() {
        LogUtils.e("pushroootencode认证成功")
    }

    /**
     * Always ends on the front camera. Starting on the back, one switch reaches the front and
     * isFrontCamera stops the second. Starting on the front, the first switch goes to the back and
     * the second returns.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            rtmpCamera1.switchCamera();
            if (!rtmpCamera1.isFrontCamera) {
                rtmpCamera1.switchCamera();
            }
            if (!rtmpCamera1.isOnPreview) {


                rtmpCamera1.startPreview();
            }
            rtmpCamera1.startPreview();
        } catch (e: Exception) {
        }

    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // Every size change restarts the preview on the current camera.
        try {
            rtmpCamera1.startPreview();
        } catch (e: Exception) {
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        //停止预览
        try {
            rtmpCamera1.stopPreview();
        } catch (e: java.lang.Exception) {
        }
        // Per TextureView's contract, false means the TextureView does not release the
        // SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

}
