/*
 * Holds nullable, mutable text fields for a speaker, time, speaking state and room.
 */
package com.zalderix.walkietalkie.talkpage

data class CardOneInfo(
    var speackerName: String?,
    var time: String?,
    var speackState: String?,
    var roomName: String?,
    var roomId: String?
)
