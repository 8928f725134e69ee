/*
 * A callable that shows a long toast asking the user to turn on GPS.
 */
package com.zalderix.walkietalkie.base.global

import com.blankj.utilcode.util.ToastUtils

object ShowGpsHint : () -> Unit {
    override fun invoke() {
        ToastUtils.showLong("为了让您拥有更好的使用体验，请打开GPS开关")
    }
}
