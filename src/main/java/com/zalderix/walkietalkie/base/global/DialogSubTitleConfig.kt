/*
 * Sets the dialog subtitle's text size to 15 and removes its padding when no sub-message exists.
 */
package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.callback.ConfigSubTitle
import com.mylhyl.circledialog.params.SubTitleParams

class DialogSubTitleConfig(private val submsg: String?) : ConfigSubTitle {

    override fun onConfig(params: SubTitleParams) {
        params.textSize = 15
        // submsg is only checked for null here and is never written into params.
        if (submsg == null) {
            params.padding = intArrayOf(0, 0, 0, 0)
        }
    }
}
