/* Stand-in for Banner 1.4.x's loader.ImageLoader (com.youth.banner:banner 1.4.10, not served by Maven Central): only what this app calls. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the image view of each banner page and loads one image (URL, resource, file…) into it. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
