/* Stand-in for NodeMediaClient's NodeCameraView (cn.nodemedia:nodemediaclient 2.x, not served by Maven Central): only what this app calls. */
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where the camera preview would be drawn; this stand-in has no camera, so it stays empty. */
public class NodeCameraView extends FrameLayout {

    public NodeCameraView(Context context) {
        super(context);
    }

    public NodeCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NodeCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
