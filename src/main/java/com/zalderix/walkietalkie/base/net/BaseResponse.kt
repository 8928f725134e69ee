package com.zalderix.walkietalkie.base.net

import com.google.gson.annotations.JsonAdapter

/**
 * The `manage/` reply wrapper: `{"code": int, "data": any, "message": string}`. [ReplyData] keeps
 * `data` as the JSON holds it: a Double, Boolean or String as such, an object or list as JSON
 * whose toString() is its JSON text (which the callers parse).
 *
 * One non-generic class serves the service interfaces, the repositories (which also build one
 * themselves) and the collectors. [Success] is the form MainViewModel tests the SMS-code replies
 * against.
 */
open class BaseResponse(
    var code: Int,
    @field:JsonAdapter(ReplyData::class)
    var data: Any?,
    var message: String?
) {
    /** A successful reply carrying [data]. */
    class Success<T>(val value: T) : BaseResponse(200, value, "")

    override fun toString(): String = "BaseResponse(code=$code, data=$data, message=$message)"
}
