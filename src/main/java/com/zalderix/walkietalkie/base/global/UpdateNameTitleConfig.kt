/*
 * Styles a circle dialog title: shows roomName at size 17, centred, with 21 in the second of four
 * padding values.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity
import com.mylhyl.circledialog.callback.ConfigTitle
import com.mylhyl.circledialog.params.TitleParams

internal class UpdateNameTitleConfig(
    private val roomName: String
) : ConfigTitle {
    override fun onConfig(params: TitleParams) {
        params.text = roomName
        params.textSize = 17
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(
            0, 21, 0, 0
        )
    }
}
