/*
 * Runs a PermissionX request for the given permissions on the activity and calls granted only when
 * all of them are granted, otherwise refuse.
 */
package com.zalderix.walkietalkie.base.global

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

class AskPermissionRunnable(private val activity: FragmentActivity
                            , private val permissions: List<String>
                            , private val granted: (() -> Unit)?
                            , private val refuse: (() -> Unit)?) : Runnable {
    override fun run() {
        // Any exception thrown while setting up the request is printed and swallowed, so neither
        // callback runs.
        try {
            PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ ->
                if (allGranted) {
                    granted?.invoke()
                } else {
                    refuse?.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
