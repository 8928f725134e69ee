/*
 * Sets up the floating window's callbacks. On creation it sets GlobalFun.isvoice and shows or
 * hides the camera push panel. When pushing is allowed, it wires the camera-switch and mute
 * buttons and starts publishing through GlobalFun.initpush, with a delegate that reacts to
 * connection events. Touches are handled only while GlobalViewModel.leaveTheRoom is true. With
 * recording permission, a long press on the avatar posts "Touch_DOWN" on the "FABstate" bus and
 * the following release posts "Touch_UP"; without permission, a press asks for it.
 */
package com.zalderix.walkietalkie.base.global

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.nodemedia.NodeCameraView
import cn.nodemedia.NodePublisherDelegate
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.permissionx.guolindev.PermissionX
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.Utils.Uiutils
import com.zalderix.walkietalkie.talkpage.ui.NoOpClickListener

internal object FloatBuilderConfig : (FloatCallbacks.Builder) -> Unit {
    override fun invoke(builder: FloatCallbacks.Builder) {
        builder.createResult { _, _, view ->
            GlobalFun.isvoice = true
            // The !! throws if the float was created without a view.
            val previewView = view!!.findViewById<NodeCameraView>(com.zalderix.safety.R.id.push_surface)
            val pushLayout = view.findViewById<FrameLayout>(com.zalderix.safety.R.id.pushfloatlayout)
            // Both App.canpush and GlobalFun.ispush must be true; otherwise the panel is hidden
            // and no buttons, listeners or publisher are set up.
            if (!App.canpush || !GlobalFun.ispush)  {
                pushLayout.visibility=View.GONE
            } else {
                val switchCamera =  view.findViewById<ImageView>(com.zalderix.safety.R.id.switchcam)
                switchCamera.setOnClickListener(SwitchCameraClickListener)

                val changeVoice =  view.findViewById<ImageView>(R.id.changevoice)
                changeVoice.setOnClickListener(MuteToggleClickListener)


                pushLayout.visibility = View.VISIBLE
                // Taps on the preview panel are taken here, so they do not reach what lies under the float.
                pushLayout.setOnClickListener(NoOpClickListener)

                // Starts publishing into previewView. Only event codes 2001, 2002 and 2005 are
                // acted on; the delegate just logs all other codes.
                GlobalFun.initpush(
                    GlobalFun.context,
                    previewView,
                    NodePublisherDelegate { _, event, msg ->
                        LogUtils.e("EventCallback:$event msg:$msg")
                        when (event) {
                            2001 ->{//连接推流服务器成功
                                // Resets the retry count once a connection succeeds.
                                GlobalFun.tryagain = 0
                            }
                            2002 ->{//连接推流服务器失败
                                try {
                                    // Posted to the main looper so the task runs on the UI thread
                                    // whichever thread delivers the callback; an exception from
                                    // posting is only printed.
                                    Handler(Looper.getMainLooper()).post(ServerFailureFabDismissTask)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            2005 ->{//推送数据异常,尝试重连
                                try {

                                    // The retry runs on the main thread the same way as the
                                    // failure task.
                                    Handler(Looper.getMainLooper()).post(PushRetryRunnable)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    })
            }
        }
        builder.touchEvent { view, motionEvent ->
            if (GlobalViewModel.leaveTheRoom.value == true) {
                var avatarAnim:LottieAnimationView
                var avatarAnimFram:FrameLayout

                if (PermissionX.isGranted(
                        GlobalFun.context,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    avatarAnim = view.findViewById(R.id.iv_avatar)
                    // Returning false leaves the long press unconsumed; the press itself sets
                    // iscan, plays the avatar animation and signals Touch_DOWN.
                    avatarAnim.setOnLongClickListener {
                        GlobalFun.iscan = true
                        if (avatarAnim != null)
                            avatarAnim.playAnimation()
                        LogUtils.e("sdasfaefawqw","ACTION_DOWN")
                        LiveEventBus.get<String>("FABstate").post("Touch_DOWN")
                        return@setOnLongClickListener false
                    }

                    avatarAnimFram = view.findViewById(R.id.iv_avatarfram)
                    avatarAnimFram.setOnLongClickListener {
                        GlobalFun.iscan = true
                        LogUtils.e("sdasfaefawqw","ACTION_DOWN")
                        LiveEventBus.get<String>("FABstate").post("Touch_DOWN")
                        return@setOnLongClickListener false
                    }

                    // Only a release or cancel that follows a long press posts Touch_UP; a short
                    // tap, with iscan false, just calls Uiutils.vibrator(200) and returns.
                    when (motionEvent.action) {
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                            if(!GlobalFun.iscan){
                                Uiutils.vibrator(200)
                                return@touchEvent
                            }


                            // Cleared so the next release again needs a fresh long press; the
                            // animation is then stopped and rewound to frame 0.
                            GlobalFun.iscan = false
                            if (avatarAnim != null)
                                avatarAnim.cancelAnimation()
                            if (avatarAnim != null)
                                avatarAnim.frame = 0
                            LogUtils.e("sdasfaefawqw","ACTION_UP")
                            LiveEventBus.get<String>("FABstate").post("Touch_UP")
                        }
                    }
                } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // Each ACTION_DOWN without RECORD_AUDIO asks again; the grant callback does
                    // nothing, so the user must press again after granting.
                    GlobalFun.askPermission(
                        MainActivity.getInstance(),
                        {
                        },
                        {
                            GlobalFun.Toast("请授权于录音权限后再试")
                        },
                        permissions = mutableListOf(
                            Manifest.permission.RECORD_AUDIO
                        )
                    )

                }
            }
        }
    }


}
