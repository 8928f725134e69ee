/*
 * Applies a pet-name update result. On success it toasts, saves the name as "petname" in MMKV, and
 * calls updatePtnameImg with the stored "touPic". Otherwise it clears loading and shows a failure
 * toast.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse

suspend fun TalkViewModel.applyUpdatedPetName(response: BaseResponse, ptName: String, label: String) {
    if (response.code == 200) {
        LogUtils.e("updatePtnameImg", response.data.toString())
        ToastUtils.showLong("修改成功！")
        App.mmkv.putString("petname", ptName)

        // This reads the "touPic" value that applyUpdatedImg last saved.
        val touPic = App.mmkv.getString("touPic", "")!!
        updatePtnameImg(touPic, ptName, true, label)
    } else {
        if (response.code == 201) {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("修改失败,请稍后再试！")
        } else {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("修改失败,请稍后再试！")
        }
    }
}
