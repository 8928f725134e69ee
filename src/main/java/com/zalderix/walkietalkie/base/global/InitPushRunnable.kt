package com.zalderix.walkietalkie.base.global

/**
 * When run, starts the shared GlobalFun.nodePublisher on whatever thread calls run.
 */
object InitPushRunnable : Runnable {
    override fun run() {
        GlobalFun.nodePublisher.start()

    }

}
