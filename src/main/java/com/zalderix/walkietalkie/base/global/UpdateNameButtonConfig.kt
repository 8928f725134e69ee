/*
 * Circle-dialog button styling hook that sets the button text size to 15.
 */
package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigButton
import com.mylhyl.circledialog.params.ButtonParams

internal object UpdateNameButtonConfig : ConfigButton {
    override fun onConfig(params: ButtonParams) {
        params.textSize = 15
    }
}
