/*
 * Resets hxgsign to the blue background and sign-in text; HxgSignObserver runs it on the UI thread
 * for an empty state.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.police.R

class HxgSignResetRunnable(private val observer: HxgSignObserver) : Runnable {
    override fun run() {
        observer.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_blue)
        observer.activity.hxgsign.text = "签到"
    }
}
