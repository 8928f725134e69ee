/*
 * Checks dialog input: empty, null or over 10 characters sets an error on the EditText and returns
 * false; anything else goes to positiveCallback and returns true.
 */
package com.zalderix.walkietalkie.base.global

import android.text.TextUtils
import android.widget.EditText
import com.mylhyl.circledialog.view.listener.OnInputClickListener

internal class UpdateNameInputClickListener(
    private val positiveCallback: (String) -> Unit
): OnInputClickListener{
    override fun onClick(s: String?, v: EditText): Boolean {
        if (TextUtils.isEmpty(s)) {
            v.error = "输入不能为空"
            return false
        } else if (s?.length!! > 10) {
            v.error = "名称不能超过10个字符"
            return false
        }else{
            positiveCallback(s ?: "")
            return true
        }
    }
}
