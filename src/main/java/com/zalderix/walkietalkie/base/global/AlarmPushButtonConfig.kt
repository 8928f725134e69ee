/*
 * Sets the text size of the circle dialog's buttons to 15 whenever the library configures them.
 */
package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigButton
import com.mylhyl.circledialog.params.ButtonParams

object AlarmPushButtonConfig : ConfigButton {

    override fun onConfig(params: ButtonParams) {
        params.textSize = 15
    }

}
