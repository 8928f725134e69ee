/*
 * Runs the optional confirm callback before dismissing the popup, so the popup closes after every
 * click.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.PopupWindow

class DescriptionConfirmClick(private val confirm: (() -> Unit)?, private val popupWindow: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        confirm?.invoke()
        popupWindow.dismiss()
    }
}
