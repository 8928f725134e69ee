package com.zalderix.walkietalkie.base.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zalderix.walkietalkie.base.global.GlobalViewModel

/**
 * GlobalService's screen listener: SCREEN_ON sets GlobalViewModel's screen state to true,
 * SCREEN_OFF to false.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> GlobalViewModel.setScreenState(true)
            Intent.ACTION_SCREEN_OFF -> GlobalViewModel.setScreenState(false)
        }
    }
}
