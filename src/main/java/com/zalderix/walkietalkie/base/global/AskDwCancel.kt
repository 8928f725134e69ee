/*
 * Calls the wrapped cancel callback; a null callback makes it a no-op.
 */
package com.zalderix.walkietalkie.base.global

class AskDwCancel(private val cancellDialog: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        cancellDialog?.invoke()
    }
}
