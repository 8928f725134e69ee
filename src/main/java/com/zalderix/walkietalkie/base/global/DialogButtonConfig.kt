/*
 * Sets the circle dialog button text size to 15; shared as a single object instance.
 */
package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigButton
import com.mylhyl.circledialog.params.ButtonParams

object DialogButtonConfig : ConfigButton {
    override fun onConfig(params: ButtonParams) {
        params.textSize = 15
    }
}
