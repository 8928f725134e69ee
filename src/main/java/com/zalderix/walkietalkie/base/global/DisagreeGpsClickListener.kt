/*
 * When the user declines, stores false under "agreeGps" in App.mmkv, then dismisses the popup that
 * holds the button.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow

import com.zalderix.police.App

class DisagreeGpsClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        App.mmkv.putBoolean("agreeGps", false)
        popupWindow.dismiss()
    }
}
