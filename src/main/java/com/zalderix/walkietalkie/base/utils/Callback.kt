/*
 * Reports an operation's outcome: result text on success, error message on failure.
 */
package com.zalderix.walkietalkie.base.utils

interface Callback {
    fun onSuccess(data: String)
    fun onFailure(errorMessage: String)
}
