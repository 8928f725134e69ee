/*
 * Puts the given sign state on hxgsign. Only the exact sign-in text keeps the blue background and
 * may open the sign dialog; any other value greys the button out.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.alibaba.fastjson.JSON
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import java.time.LocalTime

class HxgSignShowRunnable(private val observer: HxgSignObserver, private val signText: String) : Runnable {
    override fun run() {
        observer.activity.hxgsign.text = signText
        if (signText == "签到") {
            observer.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_blue)
            // The dialog opens only when the time-range check passes and istodaytimeshowsigndialog
            // is false, and the date, "hxgshowsigndialog", phone and room mark is written before
            // showhxgsignBox runs.
            if (Utils.isCurrentTimeInRange() && !Utils.istodaytimeshowsigndialog()) {
                App.mmkv.putString(
                    Utils.getTodayDate() + "hxgshowsigndialog" + LoginUtils.userPhone + LoginUtils.roomid,
                    JSON.toJSONString(LocalTime.now())
                )
                observer.activity.showhxgsignBox()
            }
        } else {
            observer.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
        }
    }
}
