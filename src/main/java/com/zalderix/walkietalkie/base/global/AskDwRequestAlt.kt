package com.zalderix.walkietalkie.base.global

import android.content.Context

class AskDwRequestAlt(private val context: Context
                      , private val confirm: (() -> Unit)?
                      , private val cancell: (() -> Unit)?
                      , private val qxlist: List<String>) : () -> Unit {

    override fun invoke() {
        // Behaves like AskDwRequest: a null callback becomes a no-op and qxlist is copied before
        // it is passed on.
        GlobalFun.askPermission(context
                , { confirm?.invoke() }
                , { cancell?.invoke() }
                , qxlist.toMutableList())
    }
}
