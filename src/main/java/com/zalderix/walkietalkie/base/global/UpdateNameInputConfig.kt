/*
 * Styles a circle dialog's input field. The text is centred and prefilled with the given name, on
 * a rounded background with fixed padding and margins. One colour is used for text, counter,
 * stroke and hint.
 */
package com.zalderix.walkietalkie.base.global

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.mylhyl.circledialog.callback.ConfigInput
import com.mylhyl.circledialog.params.InputParams
import com.zalderix.police.App
import com.zalderix.police.R

internal class UpdateNameInputConfig(
    private val name: String
) : ConfigInput {
    override fun onConfig(params: InputParams) {
        //输入框计数
        params.isCounterAllEn = true
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(20, 10, 10, 10)
        params.margins = intArrayOf(30, 0, 30, 20)
        params.inputBackgroundResourceId = R.drawable.bg_rounded
        params.text = name
        // Resolved from the application instance on each onConfig call, so App.getInstance() must
        // already be set.
        val white95 = ContextCompat.getColor(App.getInstance(), R.color.white95)
        params.textColor = white95
        params.counterColor = white95
        params.strokeColor = white95
        params.hintTextColor = white95
        params.textSize = 16
    }
}
