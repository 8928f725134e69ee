package com.zalderix.walkietalkie.mainpage.bean

/**
 * The signed-in user as `createUser2` / `updateUserTxImage` return it (Gson) and as loginDj builds
 * it: avatar [imagesrc], nickname [ptname]; [updatetime] keys the avatar cache.
 */
data class UserInfo(
    var id: Int,
    var createtime: Long,
    var imagesrc: String?,//头像
    var phone: String?,
    var ptname: String?,//昵称
    var sex: String?,
    var updatetime: Long,
    var usertype: Int,
    var label: String?,
    var userName: String?,
)
