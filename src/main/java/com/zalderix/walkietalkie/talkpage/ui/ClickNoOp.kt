/*
 * A shared, stateless Function0 whose invoke does nothing, usable as a do-nothing click callback.
 */
package com.zalderix.walkietalkie.talkpage.ui

object ClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
