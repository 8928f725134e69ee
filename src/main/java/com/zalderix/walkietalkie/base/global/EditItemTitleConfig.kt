/*
 * Gives a title config for the scan-content dialog: a fixed title, size 17, centered, with 15 of
 * padding above and below.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import com.mylhyl.circledialog.callback.ConfigTitle
import com.mylhyl.circledialog.params.TitleParams

object EditItemTitleConfig : ConfigTitle {

    override fun onConfig(params: TitleParams) {
        params.text = "扫描内容"
        params.textSize = 17
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(0, 15, 0, 15)
    }

}
