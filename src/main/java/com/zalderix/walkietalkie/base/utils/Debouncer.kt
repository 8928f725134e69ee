/*
 * Runs an action only after calls for the same event name have stopped arriving for 200 ms. Each
 * call cancels that name's pending timer and starts a new one. One lazily created instance holds
 * the map of timers.
 */
package com.zalderix.walkietalkie.base.utils

import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

class Debouncer private constructor() {
    private val debounceTimers: MutableMap<String, Timer> = LinkedHashMap()
    fun debounce(eventName: String, action: () -> Unit) {
        synchronized(debounceTimers) {
            debounceTimers[eventName]?.let {
                it.cancel()
            }
            val timer = Timer()
            debounceTimers[eventName] = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The action runs on the timer's own background thread, not on the caller's
                    // thread.
                    action()
                    synchronized(debounceTimers) {
                        // The entry is removed only if no newer call has replaced this timer, so a
                        // later debounce keeps its pending timer.
                        if (debounceTimers[eventName] === timer) debounceTimers.remove(eventName)
                    }
                    timer.cancel()
                }
            }, 200) // 设置防抖时间，这里是200毫秒
        }
    }

    companion object {
        private var debouncer: Debouncer? = null

        @get:Synchronized
        val instance: Debouncer
            get() {
                if (debouncer == null) {
                    debouncer = Debouncer()
                }
                return debouncer!!
            }
    }
}
