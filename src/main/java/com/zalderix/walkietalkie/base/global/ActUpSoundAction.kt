/*
 * Posts Touch_UP on its own bus channel first, then plays the up sound if the sound pool exists.
 */
package com.zalderix.walkietalkie.base.global

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.base.service.GlobalService

object ActUpSoundAction : () -> Unit {
    override fun invoke() {
        LiveEventBus.get<String>("Touch_UP").post("Touch_UP")
        GlobalService.soundPool?.playUp()
    }
}
