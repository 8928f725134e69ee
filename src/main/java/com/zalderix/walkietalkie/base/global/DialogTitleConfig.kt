/*
 * Sets the dialog title to the given text, which may be null, centered at size 17 with padding
 * array 0, 21, 0, 0.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import com.mylhyl.circledialog.callback.ConfigTitle
import com.mylhyl.circledialog.params.TitleParams

class DialogTitleConfig(private val title: String?) : ConfigTitle {
    override fun onConfig(params: TitleParams) {
        params.text = title
        params.textSize = 17
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(0, 21, 0, 0)
    }
}
