/*
 * Asks for GlobalFun.permissionListAudio through GlobalFun.askPermission, passing the empty
 * granted and refused callbacks.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Context

class ActDownRequestPermission(private val context: Context) : () -> Unit {
    override fun invoke() {
        GlobalFun.askPermission(context, ActDownPermissionGranted, ActDownPermissionRefused, GlobalFun.permissionListAudio)
    }
}
