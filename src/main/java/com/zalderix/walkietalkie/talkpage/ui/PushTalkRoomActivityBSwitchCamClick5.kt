package com.zalderix.walkietalkie.talkpage.ui

import android.view.View

import com.zalderix.walkietalkie.base.global.GlobalFun

internal object PushTalkRoomActivityBSwitchCamClick5 : View.OnClickListener {
    override fun onClick(view: View) {
        // Updates GlobalFun first, then switches the publisher's camera.
        GlobalFun.switchcam()
        GlobalFun.nodePublisher.switchCamera()
    }
}
