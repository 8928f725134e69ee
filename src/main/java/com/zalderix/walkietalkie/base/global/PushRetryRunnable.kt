package com.zalderix.walkietalkie.base.global

/**
 * The floating push's stream broke (NodeMedia 2005): the publisher is restarted once; a second
 * break in a row (GlobalFun.tryagain, reset by 2001 "connected") closes the push float
 * (NetworkErrorFabDismissTask).
 */
object PushRetryRunnable : Runnable {
    override fun run() {
        GlobalFun.tryagain++
        if (GlobalFun.tryagain < 2) {
            try {
                GlobalFun.nodePublisher.stop()
                GlobalFun.nodePublisher.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            GlobalFun.tryagain = 0
            NetworkErrorFabDismissTask.run()
        }
    }
}
