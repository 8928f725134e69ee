/* Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served by Maven Central): only what this app calls. */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept simple: start() opens the system gallery (ACTION_PICK) for a result instead of the
 * library's own picker screen. The gallery answers with the picked image's Uri in
 * Intent.getData(); it does not fill the "selectItems" path list that the library's own picker
 * returns and the app reads, so the app gets null there. The other options are stored only.
 */
public class ImagePicker {

    private static volatile ImagePicker instance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean singleType;
    private int maxCount = 1;
    private List<String> imagePaths = new ArrayList<>();
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Paths chosen last time (kept; the system gallery cannot pre-select them). */
    public ImagePicker setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths != null ? imagePaths : new ArrayList<String>();
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Opens the system gallery (videos instead of images only when just showVideo is on). */
    public void start(Activity activity, int requestCode) {
        boolean videos = showVideo && !showImage;
        Intent intent = new Intent(Intent.ACTION_PICK, videos
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e("ImagePicker", "no gallery app for \"" + title + "\"", e);
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }
}
