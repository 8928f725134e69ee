package com.zalderix.walkietalkie.mainpage.bean

/**
 * id, sex, role and status may be null but must still be passed; joindata and jystate cannot be
 * null.
 */
data class PlistBean(
    var id: Int?,              // 集群人员id
    var ptname: String? = "",       // 人员名字
    var phone: String? = "",        // 人员电话号码，无电话号码为"-"
    var imagesrc: String? = "",     // 人员头像，无头像为null
    var sex: Int?,              // 人员性别， 0女，1男
    var role: Int?,             // 人员身份, 群主：1 管理员：2  短短号：3  普通用户：0  已退出集群：-1
    var status:Int?,            // 人员状态， 默认是0
    var joindata: Long,         // 人员加入时间戳
    var jystate:Int,            // 人员禁言状态 0:未禁言 1:已禁言
    var label:String? = ""            //角色别名
)
