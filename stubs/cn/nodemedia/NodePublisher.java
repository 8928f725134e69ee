/* Stand-in for NodeMediaClient's NodePublisher (cn.nodemedia:nodemediaclient 2.x, not served by Maven Central; the SDK is native code): only what this app calls. */
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A camera-to-RTMP publisher without camera, encoder or network: it records what it was asked to
 * publish and where, and start() reports 2000 (connecting) and 2001 (connected) to the delegate
 * on the main thread, as the SDK would after a successful connect. No video is sent.
 *
 * The constructor and the set-up calls (delegate, output URL, camera preview, startPreview) are
 * the ones the app's missing GlobalFun.initpush needs; the rest are called by the app directly.
 */
public class NodePublisher {

    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NodePublisherDelegate delegate;
    private NodeCameraView previewView;
    private String outputUrl;
    private int cameraId = CAMERA_BACK;
    private boolean previewing;
    private boolean publishing;
    private boolean released;

    public NodePublisher(Context context, String license) {
        this.context = context;
    }

    public void setNodePublisherDelegate(NodePublisherDelegate delegate) {
        this.delegate = delegate;
    }

    public void setOutputUrl(String url) {
        this.outputUrl = url;
    }

    public String getOutputUrl() {
        return outputUrl;
    }

    public void setCameraPreview(NodeCameraView view, int cameraId, boolean frontMirror) {
        this.previewView = view;
        this.cameraId = cameraId;
    }

    public void startPreview() {
        previewing = !released;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void switchCamera() {
        cameraId = cameraId == CAMERA_BACK ? CAMERA_FRONT : CAMERA_BACK;
    }

    public void start() {
        if (released || publishing) {
            return;
        }
        publishing = true;
        report(2000, "Connecting " + outputUrl);
        report(2001, "Connected " + outputUrl);
    }

    public void stop() {
        publishing = false;
    }

    public void release() {
        publishing = false;
        previewing = false;
        previewView = null;
        delegate = null;
        released = true;
    }

    private void report(int event, String msg) {
        main.post(() -> {
            NodePublisherDelegate target = delegate;
            if (target != null && publishing) {
                target.onEventCallback(this, event, msg);
            }
        });
    }
}
