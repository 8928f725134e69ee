package com.zalderix.walkietalkie.mainpage.viewmodel

/**
 * Start action of the verification code request; it does nothing.
 */
internal class GetCodeOnStart {
    suspend operator fun invoke() {
    }
}
