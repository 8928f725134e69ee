/*
 * Once the player is prepared, vibrates for 200, animates sendlayout from start to end in mode 0,
 * then starts playback. Playback starts on the held mediaPlayer, not on the callback argument.
 */
package com.zalderix.walkietalkie.base.global

import android.media.MediaPlayer
import android.widget.LinearLayout

import com.blankj.utilcode.util.VibrateUtils

class SendLayoutPreparedListener(
    private val sendlayout: LinearLayout,
    private val start: Int,
    private val end: Int,
    private val mediaPlayer: MediaPlayer
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        VibrateUtils.vibrate(200)
        GlobalFun.setanimator(sendlayout, start, end, 0).start()
        mediaPlayer.start()
    }
}
