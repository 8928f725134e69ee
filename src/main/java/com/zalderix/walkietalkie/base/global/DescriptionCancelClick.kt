/*
 * Runs the optional cancel callback, then dismisses the popup; the popup closes even when cancel
 * is null.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow

class DescriptionCancelClick(private val cancell: (() -> Unit)?, private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        cancell?.invoke()
        popupWindow.dismiss()
    }
}
