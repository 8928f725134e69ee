package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigButton
import com.mylhyl.circledialog.params.ButtonParams

/**
 * Same settings as DialogButtonConfig: only the text size, 15, is set.
 */
object DialogButtonConfigAlt : ConfigButton {
    override fun onConfig(params: ButtonParams) {
        params.textSize = 15
    }
}
