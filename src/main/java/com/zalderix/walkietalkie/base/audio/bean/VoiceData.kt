/*
 * Pairs one chunk of recorded audio bytes with a string key.
 */
package com.zalderix.walkietalkie.base.audio.bean

/**
 * 录音数据
 */
class VoiceData {

    //录音数据
    var bytes: ByteArray
    var key: String

    constructor(bytes: ByteArray, key: String) {
        this.bytes = bytes
        this.key = key
    }
}
