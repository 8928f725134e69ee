package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigButton
import com.mylhyl.circledialog.params.ButtonParams

/**
 * Same size 15 as UpdateNameButtonConfig, so the buttons that use these configs match.
 */
internal object UpdateNameButtonConfig2 : ConfigButton {
    override fun onConfig(params: ButtonParams) {
        params.textSize = 15
    }
}
