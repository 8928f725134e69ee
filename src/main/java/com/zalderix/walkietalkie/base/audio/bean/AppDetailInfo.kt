/*
 * Holds one app build's configuration as mutable properties with defaults: server base URL, UDP
 * host and port, image resource IDs, and type strings for uploads, nicknames, invites and the
 * intercom user type.
 */
package com.zalderix.walkietalkie.base.audio.bean

import com.zalderix.police.R

/**
 * App详细信息
 */

data class AppDetailInfo(
    var baseURL: String = "https://203.0.113.10:11188/",

    var udpServiceIP: String = "203.0.113.10",
    var udpPort: Int = 11199,

    //App图标
    var appIcon: Int = R.mipmap.ic_launcher,//App Icon
    var aboutUsImg: Int = R.mipmap.yjzs,//关于我们内的图片
    var aboutUsLog: Int = R.mipmap.yjlogo,//关于我们内的图标
    var aboutUsDownLoadImage: Int = R.mipmap.yjzsewm,//推荐给朋友中的二维码
    var kefuImage: Int = R.drawable.kefucode, //客服的二维码

    var appUploadType: String = "YJZS",//app上传类型
    var appNicknameType: String = "YJZS",
    var AppInviteType: String = "yjzs",//推荐好友时的参数标识
    var dJusertype: Int = 1,//对讲的用户类型
    var goRenZheng: Int = 0,//是否去认证
) {
    /**
     * Delegates to the all-default primary constructor and then overwrites the nine passed values,
     * so baseURL, udpServiceIP, udpPort and goRenZheng keep their defaults.
     */
    constructor(
        appIcon: Int,
        aboutUsImg: Int,
        aboutUsLog: Int,
        aboutUsDownLoadImage: Int,
        appUploadType: String, djusertype: Int,
        appInviteType: String,
        appNicknameType: String,
        kefuImage: Int
    ) : this() {
        this.appIcon = appIcon
        this.aboutUsImg = aboutUsImg
        this.aboutUsLog = aboutUsLog
        this.aboutUsDownLoadImage = aboutUsDownLoadImage
        this.appUploadType = appUploadType
        // No this. is needed here because the property's capital A sets it apart from the
        // parameter appInviteType.
        AppInviteType = appInviteType
        // The property has a capital J and the parameter does not, so the bare name refers to the
        // property.
        dJusertype = djusertype
        this.kefuImage = kefuImage
        this.appNicknameType = appNicknameType
    }
}
