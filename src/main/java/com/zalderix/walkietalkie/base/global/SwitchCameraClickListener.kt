/*
 * Calls GlobalFun.switchcam first, then tells nodePublisher to switch its camera.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View

object SwitchCameraClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        GlobalFun.switchcam()
        GlobalFun.nodePublisher.switchCamera()
    }
}
