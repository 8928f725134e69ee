package com.zalderix.walkietalkie.mainpage.bean

/**
 * A room as the `manage/` endpoints return it (Gson) and as the lists, the QR code and the UDP
 * join message use it. A data class, so DiffUtil compares rooms by content.
 */
data class RoomItem(
    var id: String?,//id
    var name: String?,//语音房名称
    var createtime: String?,//创建时间（毫秒）
    var type: String?,//置顶
    var owner: String?,//所属用户昵称
    var password: String?,//密码
    var ownerid: String?,//创建者id
    var anothername: String?,//别名
    var images: List<String>?,//成员头像
    var roomnum: String?,//频道号
    var onlinenum: String?,//在线人数
    var role: Int,
    var voicehis: Int,//是否拥有语音历史 0：无 1：有
    var roomtype: Int,//室内0，户外1
)
