/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, served only with a different API): only what this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

/** What openCamera() returns; forResult() starts the system camera. */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /**
     * Starts the system camera (ACTION_IMAGE_CAPTURE) for a result with this request code. No
     * output file is given (the app declares no FileProvider), so the camera puts a preview-size
     * bitmap into the result; PictureSelector.obtainMultipleResult() saves and returns it.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e("PictureSelector", "no camera app for media kind " + mimeType, e);
            Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }
}
