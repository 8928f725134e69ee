/*
 * A shared, stateless Function0 whose invoke does nothing, for use where a sign callback is
 * needed.
 */
package com.zalderix.walkietalkie.talkpage.ui

object HxgSignNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
