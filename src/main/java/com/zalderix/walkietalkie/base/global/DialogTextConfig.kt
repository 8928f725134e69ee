/*
 * Styles circle dialog body text: centered, size 16, with padding given as the int array 0, 10, 0,
 * 26.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity
import com.mylhyl.circledialog.callback.ConfigText
import com.mylhyl.circledialog.params.TextParams

object DialogTextConfig : ConfigText {
    override fun onConfig(params: TextParams) {
        params.padding = intArrayOf(0, 10, 0, 26)
        params.gravity = Gravity.CENTER
        params.textSize = 16
    }
}
