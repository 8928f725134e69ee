/*
 * Checks that the dialog's input text is not empty before passing it to an optional callback.
 */
package com.zalderix.walkietalkie.base.global

import android.text.TextUtils
import android.widget.EditText

import com.mylhyl.circledialog.view.listener.OnInputClickListener

class InputConfirmClickListener(private val confirm: ((String)->Unit)?) : OnInputClickListener {

    override fun onClick(text: String?, v: EditText?): Boolean {
        // For null or empty text it puts an error on the field and returns false, and the callback
        // does not run.
        if (TextUtils.isEmpty(text)) {
            v!!.error = "请输入内容"
            return false
        }
        confirm?.let {
            // text cannot be null here because TextUtils.isEmpty already rejected null.
            it(text!!)
            return true
        }
        return true
    }
}
