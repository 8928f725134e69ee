/*
 * When invoked, asks through RxPermissions for storage read/write, audio recording and camera
 * permissions, and shows a reminder toast if they are not all granted.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.walkietalkie.base.global.GlobalFun

internal class PushPermissionAction(private val rxPermissions: RxPermissions) : Function0<Unit> {
    override fun invoke() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (!granted) {
                        // The request folds all four permissions into one boolean, so a single
                        // refusal triggers this toast.
                        GlobalFun.Toast("请允许权限，以便程序运行")
                    }
                }
    }
}
