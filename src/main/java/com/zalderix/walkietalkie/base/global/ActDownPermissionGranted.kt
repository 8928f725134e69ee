/*
 * Empty granted callback; invoking it does nothing at all.
 */
package com.zalderix.walkietalkie.base.global

object ActDownPermissionGranted : () -> Unit {
    override fun invoke() {
    }
}
