package com.zalderix.walkietalkie.base.global

class AskDwCancelAlt(private val cancellDialog: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        // Same as AskDwCancel, and it does nothing when cancellDialog is null.
        cancellDialog?.invoke()
    }
}
