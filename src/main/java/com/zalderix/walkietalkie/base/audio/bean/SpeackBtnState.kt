/*
 * Carries the current speaker's ID and name, flags for the local button being pressed or released,
 * and flags for remote speech starting or ending.
 */
package com.zalderix.walkietalkie.base.audio.bean

//发言按钮状态
data class SpeackBtnState(
    var currentSpeaker: String,
    var currentSpeakerName: String,
    //按钮按下 放开
    var recorderStar: Boolean,
    var recorderEnd: Boolean,
    //有人说话播放
    var receiveStar: Boolean,
    var receiveEnd: Boolean
) {

    /**
     * Used for local button events only; both receive flags are set to false.
     */
    constructor(
        currentSpeaker: String,
        currentSpeakerName: String,
        recorderStar: Boolean,
        recorderEnd: Boolean
    ) : this(currentSpeaker, currentSpeakerName, recorderStar, recorderEnd, false, false)
}
