/*
 * Wraps a single permission string in a list and requests it through GlobalFun.askPermission,
 * calling confirm or cancel when non-null.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Context

class AskScanRequest(private val context: Context
                   , private val confirm: (() -> Unit)?
                   , private val cancell: (() -> Unit)?
                   , private val qx: String) : () -> Unit {

    override fun invoke() {
        GlobalFun.askPermission(context
                , { confirm?.invoke() }
                , { cancell?.invoke() }
                , mutableListOf(qx))
    }
}
