/*
 * Clears the loading indicator after a create-my-room response, and on code 200 with non-empty
 * data logs that data and stores it in MMKV under MyRoomInfo.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse

internal fun TalkViewModel.createMyRoomCollector(response: BaseResponse) {
    GlobalViewModel.setLoading(false)
    // Data whose text is empty counts as no result.
    if (response.code == 200 && null!=response.data&&""!=response.data.toString()) {
        LogUtils.e("myroominfo", response.data.toString())
        App.mmkv.putString("MyRoomInfo", response.data.toString())
    }
}
