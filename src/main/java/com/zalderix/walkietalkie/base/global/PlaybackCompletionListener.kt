/*
 * When playback ends, vibrates for 200 and animates sendlayout from end back to start in mode 1.
 * It then calls setanimator3 on each layout key in both the send and receive lists whose current
 * width is not 216.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer
import android.util.Log
import android.widget.LinearLayout

import com.blankj.utilcode.util.VibrateUtils

class PlaybackCompletionListener(
    private val sendlayout: LinearLayout,
    private val end: Int,
    private val start: Int,
    private val activeSendLayouts: List<Map<LinearLayout, Int>>,
    private val activeReceivelayouts: List<Map<LinearLayout, Int>>
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        VibrateUtils.vibrate(200)
        GlobalFun.setanimator(sendlayout, end, start, 1).start()
        Log.e("播放完成", "start " + start + "end " + end)
        for (m in activeSendLayouts) {
            for ((key, value) in m) {
                // Layouts whose width is exactly 216 are left as they are; the receive loop below
                // applies the same rule.
                if (key.width != 216) {
                    GlobalFun.setanimator3(key)
                }
            }
        }
        for (m in activeReceivelayouts) {
            for ((key, value) in m) {
                if (key.width != 216) {
                    GlobalFun.setanimator3(key)
                }
            }
        }
    }
}
