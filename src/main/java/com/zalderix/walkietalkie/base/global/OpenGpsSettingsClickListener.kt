/*
 * Sends the user to the system location source settings screen, then dismisses the popup that
 * holds the button.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow

import com.blankj.utilcode.util.ActivityUtils

class OpenGpsSettingsClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityUtils.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        popupWindow.dismiss()
    }
}
