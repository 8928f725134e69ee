/*
 * Shows a short "cannot play now" toast, which PlayWavTask posts on the UI thread for exceptions
 * other than IOException.
 */
package com.zalderix.walkietalkie.base.global

import android.widget.Toast

object PlayExceptionToast : Runnable {
    override fun run() {
        Toast.makeText(GlobalFun.context, "暂时无法播放！", Toast.LENGTH_SHORT).show()
    }
}
