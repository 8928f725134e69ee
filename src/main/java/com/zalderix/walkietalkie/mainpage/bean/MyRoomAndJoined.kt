package com.zalderix.walkietalkie.mainpage.bean

/**
 * Text fields default to null; role, voicehis and roomtype have no default and must always be
 * given.
 */
data class MyRoomAndJoined(
    var id:String? = null,//id
    var name:String? = null,//语音房名称
    var createtime:String? = null,//创建时间
    var type:String? = null,//置顶
    var owner:String? = null,//所属用户昵称
    var password:String? = null,//密码
    var ownerid:String? = null,//创建者id
    var state:String? = null,//状态
    var anothername:String? = null,//别名
    var roomnum:String? = null,//频道号
    var onlinenum:String? = null,//在线人数
    var role: Int,
    var voicehis: Int,//是否拥有语音历史 0：无 1：有
    var roomtype:Int,//室内0，户外1
)
