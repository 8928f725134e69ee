/*
 * Wraps a platform MediaCodec Opus encoder set up for 16 kHz mono PCM at 16 kbit/s. The
 * constructor configures and starts the codec. encodePcmData then feeds one PCM chunk and polls
 * once for encoded output. Call release last, after which the codec cannot be used.
 */
package com.zalderix.walkietalkie.base.audio

import android.media.MediaCodec
import android.media.MediaFormat
import java.io.IOException

class MediaCodecOpusEncoder @Throws(IOException::class) constructor() {
    private val codec: MediaCodec

    init {
        codec =
            MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_OPUS)
        val format =
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, 16000, 1)
        format.setInteger(MediaFormat.KEY_BIT_RATE, 16000)
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, 16000)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        codec.start()
    }

    fun encodePcmData(pcmData: ByteArray): ByteArray? {
        val inputBuffers = codec.inputBuffers
        val outputBuffers = codec.outputBuffers
        // A timeout of -1 blocks until an input slot is free.
        val inputBufferIndex = codec.dequeueInputBuffer(-1)
        if (inputBufferIndex >= 0) {
            val inputBuffer = inputBuffers[inputBufferIndex]
            inputBuffer.clear()
            inputBuffer.put(pcmData)
            codec.queueInputBuffer(inputBufferIndex, 0, pcmData.size, 0, 0)
        }
        val bufferInfo = MediaCodec.BufferInfo()
        // A timeout of 0 polls without waiting, so output can lag input by calls. A null return
        // means nothing was ready, and this includes negative status codes such as a format
        // change.
        val outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0)
        if (outputBufferIndex >= 0) {
            val outputBuffer = outputBuffers[outputBufferIndex]
            val opusData = ByteArray(bufferInfo.size)
            // Copies bufferInfo.size bytes out before the buffer goes back to the codec, because
            // the codec may reuse it once released.
            outputBuffer[opusData]
            codec.releaseOutputBuffer(outputBufferIndex, false)
            return opusData
        }
        return null
    }

    fun release() {
        // The codec is stopped before it is released.
        codec.stop()
        codec.release()
    }
}
