/*
 * Callback that shows a toast asking the user to grant recording permission and retry.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun

object LongClick1ToastAction:()->Unit
    {
    override fun invoke() {
        GlobalFun.Toast("请授权于录音权限后再试")
    }
}
