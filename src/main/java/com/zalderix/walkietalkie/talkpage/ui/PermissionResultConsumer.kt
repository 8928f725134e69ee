/*
 * Receives a permission-grant result and shows a toast asking for permissions only when the result
 * is false.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun

import io.reactivex.functions.Consumer

object PermissionResultConsumer:Consumer<Boolean>
    {
    override fun accept(t: Boolean) {
        if (!t) {
            GlobalFun.Toast("请允许权限，以便程序运行")
        }
    }
}
