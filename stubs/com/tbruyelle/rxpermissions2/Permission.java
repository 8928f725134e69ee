/* Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served by Maven Central): only what this app calls. */
package com.tbruyelle.rxpermissions2;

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
