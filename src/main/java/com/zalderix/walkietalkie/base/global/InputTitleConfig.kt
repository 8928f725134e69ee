/*
 * Puts the given title into the dialog, size 18, centered, with 15 of top padding.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import com.mylhyl.circledialog.callback.ConfigTitle
import com.mylhyl.circledialog.params.TitleParams

class InputTitleConfig(private val title: String?) : ConfigTitle {

    override fun onConfig(params: TitleParams) {
        params.text = title
        params.textSize = 18
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(0, 15, 0, 0)
    }

}
