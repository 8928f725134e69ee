/*
 * Requests camera and external storage read and write permissions; when granted it opens
 * GlobalFun.changePhoto, and on denial runs the empty AskQxPhotoDenied.
 */
package com.zalderix.walkietalkie.base.global

import android.Manifest
import android.app.Activity

class AskQxPhotoRequest(private val context: Activity) : () -> Unit {
    override fun invoke() {
        GlobalFun.askPermission(context
                , { GlobalFun.changePhoto(context) }
                , AskQxPhotoDenied
                , mutableListOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
}
