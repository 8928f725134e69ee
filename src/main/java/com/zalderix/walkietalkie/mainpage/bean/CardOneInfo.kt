package com.zalderix.walkietalkie.mainpage.bean

// 一号卡片
data class CardOneInfo(
    var speackerNmae: String?,
    var time: String?,
    var speackState: String?,
    var roomName: String?,
    var roomId: String?
)
