/*
 * Loads a WAV URL into the given MediaPlayer and prepares it, but only after checking that the URL
 * is accessible. A failed check only posts an error toast. If preparing throws, every UI step is
 * posted to the main thread: sendlayout animates from end back to start, and a toast matching the
 * exception type is shown.
 */
package com.zalderix.walkietalkie.base.global

import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils

import java.io.IOException

class PlayWavTask(
    private val wavUrl: String,
    private val mediaPlayer: MediaPlayer,
    private val sendlayout: LinearLayout,
    private val end: Int,
    private val start: Int
) : Runnable {
    override fun run() {
        try {
            // When this check fails, only the toast is shown; sendlayout is not animated back.
            if (GlobalFun.isUrlAccessible(wavUrl)) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.setDataSource(wavUrl)
                // prepare() blocks until the player is ready and throws IOException if the source
                // cannot be loaded.
                mediaPlayer.prepare()
            } else {
                ThreadUtils.runOnUiThread(AudioPlayErrorToast)
            }
        } catch (e: IOException) {
            LogUtils.e("MediaPlayerError", "Failed to prepare media player: ${e.message}")
            // Arguments run end, start with mode 1, the reverse of SendLayoutPreparedListener's
            // start, end, mode 0 call.
            ThreadUtils.runOnUiThread { GlobalFun.setanimator(sendlayout, end, start, 1).start() }
            e.printStackTrace()
            ThreadUtils.runOnUiThread(PlayPrepareFailedToast)
        } catch (e: Exception) {
            ThreadUtils.runOnUiThread { GlobalFun.setanimator(sendlayout, end, start, 1).start() }
            e.printStackTrace()
            ThreadUtils.runOnUiThread(PlayExceptionToast)
        }
    }
}
