package com.zalderix.walkietalkie.mainpage.bean

/**
 * Both fields may be null, but neither has a default value.
 */
data class RoomCount(
    var rid:String?,    // room id
    var oCount:Int?    // 在房间内的人数
)
