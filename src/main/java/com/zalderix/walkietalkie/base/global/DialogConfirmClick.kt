/*
 * Calls the optional confirm callback and always returns true to the circle dialog's button
 * handler.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import com.mylhyl.circledialog.view.listener.OnButtonClickListener

class DialogConfirmClick(private val confirm: (() -> Unit)?) : OnButtonClickListener {
    override fun onClick(v: View): Boolean {
        confirm?.invoke()
        return true
    }
}
