/*
 * Ends or hides a push stream, depending on GlobalFun.ispush. While pushing, it hides the
 * pushfloatlayout view, sends the exit notice through Constant, clears the flag, and stops and
 * releases GlobalFun.nodePublisher right away. Otherwise it waits 50 ms on HandlerAction.HANDLER.
 * It then posts the current room id on the "FAB_SHOW" LiveEventBus channel, hides the same layout,
 * releases the publisher and moves the activity's task to the background.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View
import android.widget.FrameLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction

internal class PushTalkExitAction(private val activity: PushTalkRoomActivity) : Function0<Unit> {
        override fun invoke() {
            if (GlobalFun.ispush) {
                val hideview = activity.findViewById<View>(R.id.pushfloatlayout) as FrameLayout
                hideview.setVisibility(View.GONE)
                try {
                    // All steps share one try, so an exception here skips clearing ispush and
                    // releasing the publisher.
                    Constant.sendpushexit()
                    GlobalFun.ispush = false
                    GlobalFun.nodePublisher.stopPreview()
                    GlobalFun.nodePublisher.stop()
                    GlobalFun.nodePublisher.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                HandlerAction.HANDLER.postDelayed({
                    // With no current room item, the posted id is null.
                    LiveEventBus.get<Any>("FAB_SHOW").post(GlobalViewModel.roomItem.value?.id)
                    val hideview = activity.findViewById<View>(R.id.pushfloatlayout) as FrameLayout
                    hideview.setVisibility(View.GONE)
                    try {
                        GlobalFun.ispush = false
                        GlobalFun.nodePublisher.stopPreview()
                        GlobalFun.nodePublisher.stop()
                        GlobalFun.nodePublisher.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Moving the task back keeps the activity alive instead of finishing it.
                    activity.moveTaskToBack(true) //activity在后台运行，应用还在
                }, 50)
            }

        }
    }
