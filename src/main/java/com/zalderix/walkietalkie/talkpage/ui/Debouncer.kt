/*
 * Runs an action after 200 ms with no newer call for the same event name. Each call cancels that
 * name's pending Timer and starts a new one.
 */
package com.zalderix.walkietalkie.talkpage.ui

import java.util.Timer
import java.util.TimerTask

class Debouncer private constructor() {

    private val debounceTimers: MutableMap<String, Timer> = mutableMapOf()

    fun debounce(eventName: String, action: () -> Unit) {
        synchronized(debounceTimers) {
            debounceTimers[eventName]?.cancel()

            val timer = Timer()
            debounceTimers[eventName] = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The action runs on the Timer's background thread, not the caller's thread.
                    action()
                    synchronized(debounceTimers) {
                        // The identity check keeps a newer timer, set by a later call, from being
                        // removed.
                        if (debounceTimers[eventName] === timer) debounceTimers.remove(eventName)
                    }
                    timer.cancel()
                }
            }, 200)
        }
    }

    companion object {
        private var instance: Debouncer? = null

        @Synchronized
        fun getInstance(): Debouncer {
            if (instance == null) {
                instance = Debouncer()
            }
            return instance!!
        }
    }
}
