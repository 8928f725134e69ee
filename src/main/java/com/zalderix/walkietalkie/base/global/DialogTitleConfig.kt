package com.zalderix.walkietalkie.base.global

import android.view.Gravity
import com.mylhyl.circledialog.callback.ConfigTitle
import com.mylhyl.circledialog.params.TitleParams

class DialogTitleConfig(private val title: String) : ConfigTitle {
    /**
     * Only the title text varies per instance; size, gravity and padding are fixed.
     */
    override fun onConfig(params: TitleParams) {
        params.text = title
        params.textSize = 17
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(0, 21, 0, 0)
    }
}
