/* Stand-in for PictureSelector 2.2.x's bundled RxPermissions (com.luck.picture.lib.permissions, not in the served PictureSelector): only what this app calls. */
package com.luck.picture.lib.permissions;

/** Outcome of one permission request (or of several, combined). */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
