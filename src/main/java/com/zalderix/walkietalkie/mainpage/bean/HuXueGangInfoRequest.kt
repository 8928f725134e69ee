/*
 * Pairs a user's phone number with their name for a request.
 */
package com.zalderix.walkietalkie.mainpage.bean

data class HuXueGangInfoRequest(
    // 手机号
    val userPhone: String,
    // 姓名
    val username: String
)
