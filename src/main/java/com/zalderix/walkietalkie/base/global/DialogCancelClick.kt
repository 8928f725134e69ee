/*
 * Calls the optional cancel callback and always returns true to the circle dialog's button
 * handler.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import com.mylhyl.circledialog.view.listener.OnButtonClickListener

class DialogCancelClick(private val cancell: (() -> Unit)?) : OnButtonClickListener {
    override fun onClick(v: View): Boolean {
        cancell?.invoke()
        return true
    }
}
