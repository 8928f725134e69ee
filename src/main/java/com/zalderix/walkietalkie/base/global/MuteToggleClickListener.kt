/*
 * Toggles the shared GlobalFun.isvoice flag and shows a toast naming the new state: false means
 * muted, true means unmuted.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View

object MuteToggleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (GlobalFun.isvoice) {
            GlobalFun.isvoice = false
            GlobalFun.Toast("已静音")
        } else {
            GlobalFun.isvoice = true
            GlobalFun.Toast("取消静音")
        }
    }
}
