/*
 * Runs one room password check as a suspend call. It asks MainViewModel for a response flow, turns
 * the global loading state on when collection starts, and turns it off again on each response or
 * on failure. Each response becomes a Boolean for resultCallback, which is true only for code 200.
 * Failures other than cancellation also report false.
 */
package com.zalderix.walkietalkie.mainpage.viewmodel

import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Checks a room password and reports through [resultCallback] whether the server answered with code 200.
 */
internal class CheckPassWordRequest(
    private val model: MainViewModel,
    private val pd: String,
    private val roomid: Long,
    private val tempName: String,
    private val type: Int,
    private val resultCallback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val flow=model.checkPassWords(pd,roomid,tempName,type)
            // If the flow completes without emitting, loading stays on and resultCallback is never
            // called.
            flow.onStart { GlobalViewModel.setLoading(true) }
                .collectLatest { response: BaseResponse ->
                    GlobalViewModel.setLoading(false)
                    // Any code other than 200 is reported as false.
                    if(response.code==200){
                        resultCallback(true)
                    }else{
                        resultCallback(false)
                    }
                }
        }catch (e:Exception){
            GlobalViewModel.setLoading(false)
            e.printStackTrace()
            // a cancelled check (its screen closed) has no outcome to report
            if (e is CancellationException) throw e
            resultCallback(false)
        }


    }
}
