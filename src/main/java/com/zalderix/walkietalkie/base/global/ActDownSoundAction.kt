/*
 * Plays the down sound if the sound pool exists, posts "roomids,0" to mic_state_1000, then writes
 * an error-level log line.
 */
package com.zalderix.walkietalkie.base.global

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.base.service.GlobalService

class ActDownSoundAction(private val roomids: String) : () -> Unit {
    override fun invoke() {
        GlobalService.soundPool?.playDown()
        LiveEventBus.get<String>("mic_state_1000").post("$roomids,0")
        LogUtils.e("ddasdafafaefaef", "actDown---playDown")
    }
}
