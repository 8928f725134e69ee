/*
 * Records the user's agreement by storing true under the "agree" key in App.mmkv, then closes the
 * popup that holds the button.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow

import com.zalderix.police.App

class AgreeClickListener(private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View) {
        App.mmkv.putBoolean("agree", true)
        popupWindow.dismiss()
    }
}
