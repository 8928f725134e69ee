/*
 * Mutable record for one voice history entry; every field has a default, so it can be constructed
 * with no arguments.
 */
package com.zalderix.walkietalkie.talkpage.bean

data class VoiceHistoryDbBean(
    var messageid: String?=null,
    var messagetype: String?=null,
    var roomid: String? =null,
    var phone: String?=null,
    var tx:String ?=null,
    var title: String?=null,
    var content: String? = null,
    var voiceurl: String? = null,
    var time: Long = 0,
    var ptname: String? = null,
    var duration: String = "0",
    var label:String? = null
)
