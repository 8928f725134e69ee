/* Stand-in for rtplibrary's view.AutoFitTextureView (com.github.pedroSG94 rtplibrary, not served by Maven Central): only what this app calls. */
package com.pedro.rtplibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The TextureView the camera preview is drawn on. */
public class AutoFitTextureView extends TextureView {

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
