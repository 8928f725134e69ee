/*
 * Posts HomeCardDefault on the RefreshRoomList bus channel each time it runs.
 */
package com.zalderix.walkietalkie.base.global

import com.jeremyliao.liveeventbus.LiveEventBus

object RefreshRoomListRunnable : Runnable {
    override fun run() {
        LiveEventBus.get<String>("RefreshRoomList").post("HomeCardDefault")
    }
}
