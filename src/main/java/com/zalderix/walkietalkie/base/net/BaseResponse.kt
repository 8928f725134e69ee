package com.zalderix.walkietalkie.base.net

/**
 * The `manage/` reply wrapper: `{"code": int, "data": any, "message": string}`. Gson fills `data`
 * with a Double, Boolean, String, list or map, as the JSON holds it.
 *
 * One non-generic class serves the service interfaces, the repositories (which also build one
 * themselves) and the collectors. [Success] is the form MainViewModel tests the SMS-code replies
 * against.
 */
open class BaseResponse(
    var code: Int,
    var data: Any?,
    var message: String?
) {
    /** A successful reply carrying [data]. */
    class Success<T>(val value: T) : BaseResponse(200, value, "")

    override fun toString(): String = "BaseResponse(code=$code, data=$data, message=$message)"
}
