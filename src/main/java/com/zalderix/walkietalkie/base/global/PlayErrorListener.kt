/*
 * Logs the MediaPlayer error codes SERVER_DIED and UNKNOWN under the "sendlayout" tag; any other
 * code passes without a log.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer

import com.blankj.utilcode.util.LogUtils

object PlayErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                LogUtils.e("sendlayout", "播放器突然停止")
            }
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                LogUtils.e("sendlayout", "播放器突然停止")
            }
        }
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call the
        // completion listener.
        return false
    }
}
