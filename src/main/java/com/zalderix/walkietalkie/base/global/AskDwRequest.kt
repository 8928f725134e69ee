/*
 * Requests the given permission list through GlobalFun.askPermission, forwarding the outcome to
 * confirm or cancel; a null callback is skipped.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Context

class AskDwRequest(private val context: Context
                   , private val confirm: (() -> Unit)?
                   , private val cancell: (() -> Unit)?
                   , private val qxlist: List<String>) : () -> Unit {

    override fun invoke() {
        GlobalFun.askPermission(context
                , { confirm?.invoke() }
                , { cancell?.invoke() }
                , qxlist.toMutableList())
    }
}
