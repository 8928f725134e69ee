/*
 * Shows a fixed toast text through GlobalFun when invoked, nothing else.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun

internal object PushTalkRoomActivityBPermissionDeniedToast : () -> Unit {
    override fun invoke() {
        GlobalFun.Toast("请授权于录音权限后再试")
    }
}
