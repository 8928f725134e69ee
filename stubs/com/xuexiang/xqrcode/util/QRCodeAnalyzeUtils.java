/* Stand-in for XQRCode's QRCodeAnalyzeUtils (com.xuexiang.xqrcode, not served by Maven Central): only what this app calls. */
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

public final class QRCodeAnalyzeUtils {

    private QRCodeAnalyzeUtils() {
    }

    /**
     * Result of decoding a QR code from an image.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
