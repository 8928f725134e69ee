/*
 * Runs an optional callback when a dialog button is clicked and returns true whether or not a
 * callback was given.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View

import com.mylhyl.circledialog.view.listener.OnButtonClickListener

class DialogConfirmClickListener(private val confirm: (()->Unit)?) : OnButtonClickListener {

    override fun onClick(view: View?): Boolean {
        confirm?.let {
            it()
            return true
        }
        return true
    }
}
