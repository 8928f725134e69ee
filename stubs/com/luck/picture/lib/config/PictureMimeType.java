/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, served only with a different API): only what this app calls. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Media kind for openCamera(): images. */
    public static int ofImage() {
        return 1;
    }

    /** Kind of a media from its MIME type: 2 for video/*, 3 for audio/*, 1 (image) for anything else. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return 2;
            }
            if (pictureType.startsWith("audio")) {
                return 3;
            }
        }
        return 1;
    }
}
