/*
 * Styles the join-room input field: its padding, margins, rounded background, centered text, one
 * shared color and a text size of 16.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import androidx.core.content.ContextCompat
import com.mylhyl.circledialog.callback.ConfigInput
import com.mylhyl.circledialog.params.InputParams
import com.zalderix.police.App
import com.zalderix.police.R

object JoinRoomInputConfig : ConfigInput {

    override fun onConfig(params: InputParams) {
        params.isCounterAllEn = true
        params.padding = intArrayOf(10, 10, 10, 10)
        params.margins = intArrayOf(30, 0, 30, 20)
        // The background drawable comes from the app's resources, so the app's R must define
        // bg_rounded.
        params.inputBackgroundResourceId = R.drawable.bg_rounded
        params.gravity = Gravity.CENTER
        // The color is resolved from App.getInstance() on each call, so the application must be
        // created before this dialog is set up.
        val white95 = ContextCompat.getColor(App.getInstance(), R.color.white95)
        params.textColor = white95
        params.counterColor = white95
        params.strokeColor = white95
        params.hintTextColor = white95
        params.textSize = 16
    }

}
