/*
 * Holds one voice-history record: eleven nullable string fields plus a non-null Long time and Int
 * usertype.
 */
package com.zalderix.walkietalkie.base.audio.bean

/**
 * Being a data class, equality, hashCode and copy cover all thirteen constructor fields.
 */
data class VoiceHistory (
    val content: String?,
    val duration: String?,
    val label: String?,
    val messageid: String?,
    val messagetype: String?,
    val phone: String?,
    val ptname: String?,
    val roomid: String?,
    val time: Long,
    val title: String?,
    val tx: String?,
    val usertype: Int,
    val voiceurl: String?
)
