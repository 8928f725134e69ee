/*
 * Shows a short audio-error toast, which PlayWavTask posts to the UI thread when the URL check
 * fails.
 */
package com.zalderix.walkietalkie.base.global

import android.widget.Toast

object AudioPlayErrorToast : Runnable {
    override fun run() {
        Toast.makeText(GlobalFun.context, "音频播放错误！", Toast.LENGTH_SHORT).show()
    }
}
