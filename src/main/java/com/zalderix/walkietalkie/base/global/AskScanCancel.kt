/*
 * Forwards to the optional cancel callback; null means nothing happens.
 */
package com.zalderix.walkietalkie.base.global

class AskScanCancel(private val cancell: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        cancell?.invoke()
    }
}
