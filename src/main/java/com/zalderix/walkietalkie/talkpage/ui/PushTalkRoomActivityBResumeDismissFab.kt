/*
 * When run, dismisses the EasyFloat app-level floating window tagged "FAB".
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.lzf.easyfloat.EasyFloat

internal object PushTalkRoomActivityBResumeDismissFab : Runnable {
    override fun run() {
        EasyFloat.dismissAppFloat("FAB")
    }
}
