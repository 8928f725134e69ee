/*
 * Shows the same toast text, posted by PlayWavTask when preparing fails with an IOException.
 */
package com.zalderix.walkietalkie.base.global

import android.widget.Toast

object PlayPrepareFailedToast : Runnable {
    override fun run() {
        Toast.makeText(GlobalFun.context, "暂时无法播放！", Toast.LENGTH_SHORT).show()
    }
}
