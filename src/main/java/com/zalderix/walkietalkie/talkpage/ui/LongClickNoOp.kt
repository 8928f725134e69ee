/*
 * A shared, stateless Function0 whose invoke does nothing, usable as a do-nothing long-click
 * callback.
 */
package com.zalderix.walkietalkie.talkpage.ui

object LongClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
