/*
 * Applies an avatar update result. On success it saves the new "touxiang" value as "touPic" in
 * MMKV and passes it with the stored pet name to updatePtnameImg. Otherwise it clears loading and
 * shows a failure toast.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponseImg

suspend fun TalkViewModel.applyUpdatedImg(imgResponse: BaseResponseImg, label: String) {
    if (imgResponse.code == 200) {
        LogUtils.e("updatePtnameImg", imgResponse.data.toString())
        // The data is parsed as JSON text. "touxiang" is read once to save it and again for the
        // call below.
        val json = JSON.parseObject(imgResponse.data.toString())
        App.mmkv.putString("touPic", json.getString("touxiang"))

        val touPic = json.getString("touxiang")
        val petName = App.mmkv.getString("petname", "")!!
        updatePtnameImg(touPic, petName, true, label)
    } else {
        // Code 201 and every other non-200 code take the same steps.
        if (imgResponse.code == 201) {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("修改失败,请稍后再试！")
        } else {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("修改失败,请稍后再试！")
        }
    }
}
