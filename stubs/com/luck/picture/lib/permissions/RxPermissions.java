/* Stand-in for PictureSelector 2.2.x's bundled RxPermissions (com.luck.picture.lib.permissions, not in the served PictureSelector): only what this app calls. */
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

/** The same permission requests as the RxPermissions stand-in in com.tbruyelle.rxpermissions2, in this package's types. */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions permissions;

    public RxPermissions(Activity activity) {
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    }

    public Observable<Boolean> request(String... names) {
        return permissions.request(names);
    }

    public Observable<Permission> requestEach(String... names) {
        return permissions.requestEach(names)
                .map(p -> new Permission(p.name, p.granted, p.shouldShowRequestPermissionRationale));
    }
}
