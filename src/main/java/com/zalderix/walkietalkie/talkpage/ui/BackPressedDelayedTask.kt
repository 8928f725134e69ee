/*
 * When overlay permission is granted, posts the current room id (or null) as a "FAB_SHOW" event,
 * then sends the task to the background.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.base.global.GlobalViewModel

internal class BackPressedDelayedTask(private val activity: PushTalkRoomActivityB) : Runnable {
    override fun run() {
        if (activity.hasOverlayPermission(activity)) {
            LiveEventBus.get<Any>("FAB_SHOW").post(
                GlobalViewModel.roomItem.value?.id
            )
        }
        // This runs whether or not the event was posted, so the activity is backgrounded rather
        // than finished.
        activity.moveTaskToBack(true)
    }
}
