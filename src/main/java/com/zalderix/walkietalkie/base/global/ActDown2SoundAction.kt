/*
 * Plays the down sound only when the sound pool exists, then posts "roomids,0" to mic_state_1000,
 * e.g. "7,0" for room ids "7".
 */
package com.zalderix.walkietalkie.base.global

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.base.service.GlobalService

class ActDown2SoundAction(private val roomids: String) : () -> Unit {
    override fun invoke() {
        GlobalService.soundPool?.playDown()
        LiveEventBus.get<String>("mic_state_1000").post("$roomids,0")
    }
}
