package com.zalderix.walkietalkie.base.global

import com.zalderix.walkietalkie.mainpage.bean.PlistBean

/**
 * Every field is non-null, so constructing one requires a plistBean too.
 */
data class EventData(
    val message1: String,
    val message2: String,
    val index: Int,
    val plistBean: PlistBean
)
