/*
 * Checks the join-room input text and passes it to a callback only when it is not empty.
 */
package com.zalderix.walkietalkie.base.global

import android.text.TextUtils
import android.widget.EditText

import com.mylhyl.circledialog.view.listener.OnInputClickListener

class JoinRoomInputClickListener(private val positiveCallback : (String)->Unit) : OnInputClickListener {

    override fun onClick(text: String?, v: EditText): Boolean {
        // Null or empty text puts an error on the field and returns false, so the callback does
        // not run.
        if (TextUtils.isEmpty(text)) {
            v.error = "输入不能为空"
            return false
        }
        // The "?:" fallback is never used, since null text was already rejected above.
        positiveCallback(text?:"")
        return true
    }
}
