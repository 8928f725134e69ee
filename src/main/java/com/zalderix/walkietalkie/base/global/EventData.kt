package com.zalderix.walkietalkie.base.global

import com.zalderix.walkietalkie.mainpage.bean.PlistBean

/**
 * plistBean is the member a mute request is about; the server's mute replies (jy_back) carry none.
 */
data class EventData(
    val message1: String,
    val message2: String,
    val index: Int,
    val plistBean: PlistBean?
)
