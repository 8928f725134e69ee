/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, served only with a different API): only what this app calls. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** Request code the app uses for the camera (it also passes the literal 188). */
    public static final int CHOOSE_REQUEST = 188;
}
