package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import com.mylhyl.circledialog.callback.ConfigText
import com.mylhyl.circledialog.params.TextParams

object DialogTextConfig : ConfigText {

    /**
     * Sets padding, centring and size; other text params stay as received.
     */
    override fun onConfig(params: TextParams) {
        params.padding = intArrayOf(0, 10 , 0,26 )
        params.gravity = Gravity.CENTER
        params.textSize = 16
    }

}
