package com.zalderix.walkietalkie.mainpage.bean

import com.alibaba.fastjson.JSONObject

/**
 * The login service's reply: a (the RSA-sealed AES key) and b (the AES-encrypted JSON), code and
 * message, the opened JSON once GlobalFun.decodeYZM has read it; an SMS-code request's reply also
 * carries the send report: status ("2" bad number, "3" muted until queryTime, "4" suspended,
 * "5" unknown number, otherwise sent), msisdn (the number) and SMScode.
 */
data class CodeBackBean(
    var a: String,
    var b: String,
    var code: String,
    var message: String,
    var jsonObject: JSONObject,
) {
    var status: String = ""
    var msisdn: String = ""
    var SMScode: String = ""
    var queryTime: String = ""

    /** An empty reply (what Gson fills in). */
    constructor() : this("", "", "", "", JSONObject())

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
