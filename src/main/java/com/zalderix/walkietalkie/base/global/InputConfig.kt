/*
 * Sets an input field to count all characters alike, with 15 of padding on each side and centered
 * text.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import com.mylhyl.circledialog.callback.ConfigInput
import com.mylhyl.circledialog.params.InputParams

object InputConfig : ConfigInput {

    override fun onConfig(params: InputParams) {
        params.isCounterAllEn = true
        params.padding = intArrayOf(15, 15, 15, 15)
        params.gravity = Gravity.CENTER
    }

}
