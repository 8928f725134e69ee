/*
 * Forwards the dialog's input text to a callback, with null turned into an empty string.
 */
package com.zalderix.walkietalkie.base.global

import android.widget.EditText

import com.mylhyl.circledialog.view.listener.OnInputClickListener

class AlarmPushInputClickListener(private val positiveCallback : (String)->Unit) : OnInputClickListener {

    override fun onClick(text: String?, v: EditText): Boolean {
        positiveCallback(text?:"")
        // Returns true on every click, even for empty text, because nothing is checked first.
        return true
    }
}
