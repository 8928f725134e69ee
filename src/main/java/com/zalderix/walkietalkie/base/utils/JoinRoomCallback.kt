/*
 * Signals whether joining a room succeeded, with a message on failure.
 */
package com.zalderix.walkietalkie.base.utils

interface JoinRoomCallback {
    fun onSuccess()
    fun onFailure(message: String)
}
