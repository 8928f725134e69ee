package com.zalderix.walkietalkie.mainpage.bean

import com.alibaba.fastjson.JSONObject

data class CodeBackBean(
    var a: String,
    var b: String,
    var code: String,
    var message: String,
    var jsonObject: JSONObject,
) {
    /**
     * The secondary constructors leave a and b empty; the two-argument one also supplies an empty
     * JSONObject.
     */
    constructor(code: String, message: String, jsonObject: JSONObject) : this(
        "",
        "",
        code = code,
        message = message,
        jsonObject = jsonObject
    )

    constructor(code: String, message: String) : this(
        "",
        "",
        code = code,
        message = message,
        jsonObject = JSONObject()
    )
}
