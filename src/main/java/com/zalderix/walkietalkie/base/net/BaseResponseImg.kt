package com.zalderix.walkietalkie.base.net

import com.google.gson.annotations.JsonAdapter

/**
 * The avatar-upload reply wrapper: `{"code": int, "data": any, "msg": string}`; `data` holds
 * `{"avatar": url}`.
 */
class BaseResponseImg(
    var code: Int,
    @field:JsonAdapter(ReplyData::class)
    var data: Any?,
    var msg: String?
) {
    override fun toString(): String = "BaseResponseImg(code=$code, data=$data, msg=$msg)"
}
