/*
 * Holds one home card's speaker name, room name, speaking state and image value.
 */
package com.zalderix.walkietalkie.mainpage.bean

data class HomeCardInfo(
    var speackerNmae: String?,
    // 房间名称
    var roomName: String?,
    var speackState: String?,
    var imgSrc: Int?
)
