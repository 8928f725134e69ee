/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, served only with a different API): only what this app calls. */
package com.luck.picture.lib.entity;

/** One picked or captured media file. */
public class LocalMedia {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;
    private final int width;
    private final int height;

    /**
     * @param mimeType    media kind, as PictureMimeType.ofImage()
     * @param pictureType MIME type text such as "image/jpeg"
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }
}
