package com.zalderix.walkietalkie.base.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.LogUtils
import kotlin.concurrent.thread

class AudioRecorder(private var context: Context) {
    private lateinit var audioRecord: AudioRecord
    // 16 kHz 单声道 16 位 PCM，缓冲区至少 1920 字节
    private val bufferSizeInBytes: Int = maxOf(1920, AudioRecord.getMinBufferSize(
        16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    )
    @Volatile
    private var isRecording = false

    fun startRecording(onAudioDataAvailable: (ByteArray) -> Unit) {
        // Without RECORD_AUDIO it returns silently. isRecording stays false, so stopRecording then
        // does nothing.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSizeInBytes
        )
        audioRecord.startRecording()
        isRecording = true

        // The callback runs on this background thread, not on the main thread. The thread keeps its
        // own recorder, so a later start cannot hand it a newer one to read or release.
        val recorder = audioRecord
        thread {
            // One read is one Opus frame, 960 samples (60 ms); the recorder's buffer may be larger.
            val buffer = ByteArray(1920)
            LogUtils.e("recordsssVoiceTest", "***--1---"+isRecording)
            while (isRecording && recorder === audioRecord) {
                val bytesRead = recorder.read(buffer, 0, buffer.size)
                if (bytesRead > 0) {
                    // Each callback gets its own full-size copy, so the next read cannot overwrite
                    // data the caller still holds.
                    onAudioDataAvailable(buffer.copyOf())
                }
                if (bytesRead <= 0) Thread.sleep(60)
                recorder.read(buffer, 0, buffer.size).let {
                    if (it > 0) onAudioDataAvailable(buffer.copyOf())
                }
            }
            recorder.release()
        }
    }

    fun stopRecording() {
        if (isRecording) {
            // stop() comes first: the read loop releases the recorder once it sees the flag cleared.
            audioRecord.stop()
            isRecording = false
        }
    }
}
