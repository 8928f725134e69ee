/* Stand-in for rtplibrary's rtmp.RtmpCamera1 (com.github.pedroSG94 rtplibrary, not served by Maven Central): only what this app calls. */
package com.pedro.rtplibrary.rtmp;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import net.ossrs.rtmp.ConnectCheckerRtmp;

/**
 * Camera-to-RTMP streaming without camera, encoder or network. It keeps the settings and the
 * stream URL it was given and tracks preview, camera side and streaming state. startStream(url)
 * reports onConnectionSuccessRtmp() and stopStream() of a running stream onDisconnectRtmp(), both
 * posted to the main thread as the library reports from its own thread. No video is sent and
 * nothing is ever recorded.
 */
public class RtmpCamera1 {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextureView textureView;
    private final ConnectCheckerRtmp checker;

    private int width = 640;
    private int height = 480;
    private int fps = 30;
    private int bitrate = 1200 * 1024;
    private int rotation;
    private int reTries;
    private String streamUrl;
    private boolean streaming;
    private boolean onPreview;
    private boolean frontCamera;

    public RtmpCamera1(TextureView textureView, ConnectCheckerRtmp checker) {
        this.textureView = textureView;
        this.checker = checker;
    }

    public boolean prepareAudio() {
        return true;
    }

    public boolean prepareVideo() {
        return true;
    }

    public boolean prepareVideo(int width, int height, int fps, int bitrate, boolean hardwareRotation, int rotation) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        this.rotation = rotation;
        return true;
    }

    public void setReTries(int reTries) {
        this.reTries = reTries;
    }

    public boolean isRecording() {
        return false;
    }

    public void stopRecord() {
    }

    public void startStream(String url) {
        streamUrl = url;
        streaming = true;
        main.post(() -> {
            if (streaming) {
                checker.onConnectionSuccessRtmp();
            }
        });
    }

    public void stopStream() {
        if (!streaming) {
            return;
        }
        streaming = false;
        main.post(checker::onDisconnectRtmp);
    }

    public void startPreview() {
        onPreview = true;
    }

    public void stopPreview() {
        onPreview = false;
    }

    public boolean isOnPreview() {
        return onPreview;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
