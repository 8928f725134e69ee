/*
 * Empty refused callback; invoking it has no effect at all.
 */
package com.zalderix.walkietalkie.base.global

object ActDownPermissionRefused : () -> Unit {
    override fun invoke() {
    }
}
