/*
 * On invoke, asks through RxPermissions for storage read and write, audio recording and camera
 * permissions, and sends the single combined result to RequestPermissionResultConsumer, which
 * reacts only to a denial.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions

class RequestPushPermissionsAction(private val rxPermissions: RxPermissions) : Function0<Unit> {
    override fun invoke() {
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).subscribe(RequestPermissionResultConsumer)
    }
}
