/* Stand-in for XQRCode's CaptureActivity (com.xuexiang.xqrcode, not served by Maven Central): only what this app calls. */
package com.xuexiang.xqrcode.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base scanner screen. onCreate shows the subclass's layout, runs beforeCapture(), then reports
 * the camera as ready when the device has a camera and the CAMERA permission is granted, otherwise
 * as failed. No preview or decoding runs here, so handleAnalyzeSuccess is never called by this
 * base class.
 */
public abstract class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getCaptureLayoutId());
        beforeCapture();
        boolean hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        boolean granted = checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasCamera && granted) {
            onCameraInitSuccess();
        } else {
            onCameraInitFailed();
        }
    }

    protected abstract int getCaptureLayoutId();

    protected void beforeCapture() {
    }

    protected void onCameraInitSuccess() {
    }

    protected void onCameraInitFailed() {
    }

    protected abstract void handleAnalyzeSuccess(Bitmap bitmap, String result);
}
