package com.zalderix.walkietalkie.base.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * All implementers share one main-thread Handler and tag their posts with themselves as the token.
 */
interface HandlerAction {
    val handler: Handler
        get() = HANDLER
    fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Using this as the token lets removeCallbacks() drop only this object's pending tasks.
        return HANDLER.postAtTime(runnable, this, uptimeMillis)
    }

    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean {
        // 这里的 postDelayed 可能会导致 activity 和 fragment 的内存泄漏
        // 场景：在 activity 或者 fragment 的生命周期方法里面 post 了一个 10s 后执行的任务，但是方法栈出就销毁了，10s 后主线程闲的没事就会执行
        // 解决方案：可以在 destroy 生命周期里面调用 removeCallbacks 方法
        return postAtTime(runnable!!, SystemClock.uptimeMillis() + if (delayMillis < 0) 0 else delayMillis)
    }

    /**
     * Call from destroy to drop every task this object posted.
     */
    fun removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this)
    }

    /**
     * Removes the runnable whichever implementer posted it.
     */
    fun removeCallbacks(runnable: Runnable) {
        HANDLER.removeCallbacks(runnable)
    }

    companion object {
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
