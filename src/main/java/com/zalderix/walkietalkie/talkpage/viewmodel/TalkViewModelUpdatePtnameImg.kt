/*
 * Sends the avatar, name and label for the phone number from GlobalFun through the resource flow,
 * runs updatePtnameImgStart before the first emission and passes each response to
 * updatePtnameImgResult.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/*
*修改昵称和头像
 */
internal suspend fun TalkViewModel.updatePtnameImgTask(
    tou: String,
    name: String,
    label: String,
    isShow: Boolean
) {
    try {
        resource.updateUserTxImage(GlobalFun.getPhone(), tou, name, label)
            .onStart {
                updatePtnameImgStart()
            }.collectLatest {
                updatePtnameImgResult(it, isShow, tou)
            }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops; any other error only clears
        // loading and shows a toast when isShow is true.
        if (e is CancellationException) throw e
        if (isShow) {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("系统繁忙,请稍后再试！")
        }
        e.message
    }
}
