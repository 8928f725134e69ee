package com.zalderix.walkietalkie.talkpage.ui

/**
 * Does nothing. It is used where back-press needs no extra action.
 */
internal object BackPressedNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
