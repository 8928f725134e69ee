/* Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by Maven Central): only what this app calls. */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Image loading the app plugs into the picker (its GlideLoader). The stand-in picker uses the
 * system gallery, so it never calls these.
 */
public interface ImageLoader {

    /** Loads a grid thumbnail. */
    void loadImage(ImageView imageView, String imagePath);

    /** Loads a full-size preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
