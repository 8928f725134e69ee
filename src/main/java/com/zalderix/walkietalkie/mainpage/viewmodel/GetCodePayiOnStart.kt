package com.zalderix.walkietalkie.mainpage.viewmodel

import com.zalderix.walkietalkie.base.global.GlobalViewModel

/**
 * Shows the loading state when the request starts.
 */
internal class GetCodePayiOnStart {
    suspend operator fun invoke() {
        GlobalViewModel.setLoading(true)
    }
}
