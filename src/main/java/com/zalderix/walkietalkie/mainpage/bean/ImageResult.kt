/*
 * Holds one room's data, such as its image list, owner, room number, type and password, with every
 * field nullable.
 */
package com.zalderix.walkietalkie.mainpage.bean

data class ImageResult(
    var anothername: String?,
    var createtime: String?,
    var id: Int?,
    var images: List<String>?,
    var name: String?,
    var owner: String?,
    var ownerid: String?,
    var password: String?,
    var role: Int?,
    var roomnum: String?,
    var roomtype: Int?,
    var state: String?,
    var type: String?,
    var voicehis: Int?
)
