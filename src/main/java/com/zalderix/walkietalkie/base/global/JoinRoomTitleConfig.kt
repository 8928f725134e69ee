package com.zalderix.walkietalkie.base.global

import android.view.Gravity

import com.mylhyl.circledialog.callback.ConfigTitle
import com.mylhyl.circledialog.params.TitleParams

/**
 * Puts the given room name into the join-room dialog title, centered at size 17 with 21 of top
 * padding.
 */
class JoinRoomTitleConfig(private val roomName : String?) : ConfigTitle {
    override fun onConfig(params: TitleParams) {
        // A null roomName is passed through to the title unchanged.
        params.text = roomName
        params.textSize = 17
        params.gravity = Gravity.CENTER
        params.padding = intArrayOf(0, 21, 0, 0)
    }
}
