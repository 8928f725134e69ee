/*
 * Singleton () -> Unit callback whose invoke does nothing at all.
 */
package com.zalderix.walkietalkie.talkpage.ui

internal object HxgSignNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
