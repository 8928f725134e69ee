/*
 * Denial callback for the photo permission request; it does nothing.
 */
package com.zalderix.walkietalkie.base.global

object AskQxPhotoDenied : () -> Unit {
    override fun invoke() {
    }
}
