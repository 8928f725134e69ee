/*
 * Value holder for one chat message in a room; data-class equality and copy cover every
 * constructor field.
 */
package com.zalderix.walkietalkie.talkpage.bean

data class ChatMessage(
    var roomid: String,
    var messageId: String,
    var messageType: Int,
    var tx: String,
    var title: String? = null,
    var content: String? = null,
    val createTime: String? = null,
    val voiceUrl: String? = null,
    val time: Long,
    val label:String? = null
)
