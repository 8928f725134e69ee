/*
 * Leaves a push session on back press: hides the push float layout, reports the exit, stops and
 * releases the shared publisher, then schedules BackPressedDelayedTask on the shared handler 50 ms
 * later.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View
import android.widget.FrameLayout
import com.zalderix.police.R
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.utils.HandlerAction

internal class BackPressedStopAction(private val activity: PushTalkRoomActivityB) : Function0<Unit> {
    override fun invoke() {
        val frameLayout = activity.findViewById<FrameLayout>(R.id.pushfloatlayout)
        frameLayout.visibility = View.GONE

        // An exception here skips the remaining teardown steps but is only printed, so the delayed
        // task is still scheduled.
        try {
            Constant.sendpushexit()
            // The flag is cleared before the publisher stops, so code reading GlobalFun.ispush
            // sees the session as over from here on.
            GlobalFun.ispush = false
            GlobalFun.nodePublisher.stopPreview()
            GlobalFun.nodePublisher.stop()
            GlobalFun.nodePublisher.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        HandlerAction.HANDLER.postDelayed(BackPressedDelayedTask(activity), 50)
    }
}
