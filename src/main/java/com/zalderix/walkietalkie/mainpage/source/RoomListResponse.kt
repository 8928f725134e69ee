package com.zalderix.walkietalkie.mainpage.source

/**
 * The paged `getAllRoom` reply: `{"code": int, "data": [room, ...], "message": string}`;
 * RoomPagingSource reads the rooms from [data].
 */
data class RoomListResponse(
    var code: Int,
    var data: Any?,
    var message: String?
)
