/*
 * Streams raw 16 kHz mono 16-bit PCM to an AudioTrack. startPlaying must run before writeData or
 * stopPlaying, because the track is lateinit.
 */
package com.zalderix.walkietalkie.base.audio

import android.media.AudioFormat
import android.media.AudioTrack

class AudioPlayer {
    private lateinit var audioTrack: AudioTrack
    private var isPlaying = false

    fun startPlaying() {
        val bufferSize: Int =
            AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        audioTrack = AudioTrack(
            android.media.AudioManager.STREAM_MUSIC,
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize,
            AudioTrack.MODE_STREAM
        )
        audioTrack.setVolume(1.0F)
        audioTrack.play()
        isPlaying = true
    }

    fun stopPlaying() {
        // Cleared first so writeData ignores data once the track is stopped and released.
        isPlaying = false
        audioTrack.stop()
        audioTrack.release()
    }

    fun writeData(audioData: ByteArray) {
        // Data arriving before start or after stop is dropped.
        if (isPlaying) {
            audioTrack.write(audioData, 0, audioData.size)
        }
    }
}
