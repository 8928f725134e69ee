/*
 * Receives RxPermissions' combined result, which is true only when every requested permission is
 * granted, and otherwise toasts a request to allow them.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.zalderix.walkietalkie.base.global.GlobalFun
import io.reactivex.functions.Consumer

object RequestPermissionResultConsumer : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (!granted) {
            GlobalFun.Toast("请允许权限，以便程序运行")
        }
    }
}
