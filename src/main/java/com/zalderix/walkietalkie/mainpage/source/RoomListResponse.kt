package com.zalderix.walkietalkie.mainpage.source

import com.google.gson.annotations.JsonAdapter
import com.zalderix.walkietalkie.base.net.ReplyData

/**
 * The paged `getAllRoom` reply: `{"code": int, "data": [room, ...], "message": string}`;
 * RoomPagingSource reads the rooms from [data] (its JSON text, see [ReplyData]).
 */
data class RoomListResponse(
    var code: Int,
    @field:JsonAdapter(ReplyData::class)
    var data: Any?,
    var message: String?
)
