/*
 * Updates the user's avatar or nickname from the talk page, in two variants: one starts from a
 * picked image path and one from an in-memory Bitmap. Each turns on the loading indicator. When an
 * image is given, it shrinks the image on Dispatchers.Default into filesDir/images.jpeg, wraps
 * that file as a multipart form part and uploads it; with no image it sends only the nickname.
 * Replies are collected with collectLatest and handed to small handler classes that share the view
 * model, the label and, on the Bitmap path, the Bitmap itself.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.net.BaseResponseImg
import java.io.Serializable

/**
 * Holds the request's inputs so the save step and the reply handlers can read them through one
 * reference; an empty imgPtch selects the nickname-only branch.
 */
internal class TalkViewModelUpdateImg(
    val model: TalkViewModel,
    val imgPtch: String,
    private val context: Context,
    val label: String,
    val ptName: String,
) {
    suspend fun run() {
        try {
            val openId = App.mmkv.getString("openid", "")
            // Turned on before any work; each failure branch and catch below turns it off again.
            GlobalViewModel.setLoading(true)
            if (!TextUtils.isEmpty(imgPtch)) {
                // 压缩保存图片到本地
                val outPtch = context.filesDir.absoluteFile.toString() + "/images.jpeg"
                // The scaling and JPEG encoding run off the caller's dispatcher, and this call
                // suspends until the file is written.
                val setImgSuccess = withContext(Dispatchers.Default) {
                    TalkViewModelUpdateImgSuccess(this@TalkViewModelUpdateImg, outPtch).run()
                }
                if (!(setImgSuccess as Boolean)) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("系统繁忙,请稍后再试！")
                    return
                }
                val file = File(outPtch)
                val builder =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                // The part is added only if the file is present, and the request below sends
                // parts[0], the one part added here.
                if (file.exists()) {
                    val imgMediaType = "image/*".toMediaTypeOrNull()
                    val imgBody = file.asRequestBody(imgMediaType)
                    builder.addFormDataPart("touxiang", file.name, imgBody)
                }
                val body: MultipartBody = builder.build()
                try {
                    // collectLatest cancels a still-running handler if the flow emits again before
                    // that handler finishes.
                    model.resource.userInfo(
                        body.parts[0],
                        openId!!,
                        App.appDetailInfo.appNicknameType
                    ).collectLatest(TalkViewModelUpdateImgAvatarCollect(this@TalkViewModelUpdateImg))

                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("系统繁忙,请稍后再试！" + e.message)
                    e.message
                }
            } else {
                // A blank nickname is rejected locally, and no request is sent.
                if (TextUtils.isEmpty(ptName)) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("参数为空,请修改后重试！")
                } else {
                    model.resource.userInfo1(
                        openId!!,
                        App.appDetailInfo.appNicknameType,
                        ptName
                    ).collectLatest(TalkViewModelUpdateImgNicknameCollect(this@TalkViewModelUpdateImg))
                }
            }
        } catch (e: Exception) {
            // Catches failures from the save step and from openId!!, and only logs them; the inner
            // catch handles upload errors and shows a toast.
            GlobalViewModel.setLoading(false)
            LogUtils.e("aasda33daf", "---*createUser*------" + e.message)
        }
    }
}

/** Updates the avatar from a picked file (imgPtch) or, with none, only the nickname. */
internal suspend fun TalkViewModel.updateImgTask(imgPtch: String, context: Context, label: String, ptName: String) {
    TalkViewModelUpdateImg(this, imgPtch, context, label, ptName).run()
}

/** Compresses the picked file into outPtch; the save result, or false on failure. */
internal class TalkViewModelUpdateImgSuccess(private val outer: TalkViewModelUpdateImg, private val outPtch: String) {
    suspend fun run(): Serializable = outer.model.saveScaledImage(outer.imgPtch, outPtch)
}

/** The avatar upload's reply: stores and applies the new avatar. */
internal class TalkViewModelUpdateImgAvatarCollect(private val outer: TalkViewModelUpdateImg) : suspend (BaseResponseImg) -> Unit {
    override suspend fun invoke(response: BaseResponseImg) {
        outer.model.applyUpdatedImg(response, outer.label)
    }
}

/** The nickname update's reply: stores and applies the new nickname. */
internal class TalkViewModelUpdateImgNicknameCollect(private val outer: TalkViewModelUpdateImg) : suspend (BaseResponse) -> Unit {
    override suspend fun invoke(response: BaseResponse) {
        outer.model.applyUpdatedPetName(response, outer.ptName, outer.label)
    }
}

/**
 * What the Bitmap avatar upload's reply handlers share: the view model, the label and the cropped
 * avatar (set only when an avatar is uploaded).
 */
internal class TalkViewModelUpdateBitmap(val model: TalkViewModel, val label: String) {
    /**
     * Must be assigned before TalkViewModelUpdateImgSave runs, because that step reads it;
     * updateBitmapTask assigns it first, and only on the avatar branch.
     */
    lateinit var imgPtch: Bitmap
}

/*
 * 修改头像或昵称: the cropped avatar (a Bitmap) is saved and uploaded with the phone (hxguserInfo);
 * with none, only the nickname is updated (userInfo1).
 */
internal suspend fun TalkViewModel.updateBitmapTask(
    imgPtch: Bitmap?,
    context: Context,
    label: String,
    ptName: String
) {
    // Created before the branch, so both reply handlers receive the same view model and label.
    val task = TalkViewModelUpdateBitmap(this, label)
    try {
        val openid = App.mmkv.getString("openid", "")
        GlobalViewModel.setLoading(true)
        imgPtch?.let {
            task.imgPtch = it
            val imgpath = context.filesDir.absoluteFile.toString() + "/images.jpeg"
            //将烘焙好的bitmap转化为文件的形式
            val isSuccess = withContext(Dispatchers.Default) {
                // The save step returns a Boolean, or the exception's stack trace on failure, so
                // comparing with true turns every failure into false.
                TalkViewModelUpdateImgSave(task, imgpath).run() == true
            }
            if (isSuccess) {
                val file = File(imgpath)
                val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // file为上传的图片文件，具体如何获取文件这里不再赘述。
                if (file.exists()) {
                    // This part is named "avatar", while the path-based variant names its part
                    // "touxiang".
                    val mediaType = "image/*".toMediaTypeOrNull()
                    //修改头像
                    multipartBodyBuilder.addFormDataPart(
                        "avatar",
                        file.name,
                        file.asRequestBody(mediaType)
                    )
                }
                val requestBody = multipartBodyBuilder.build()
                try {
                    // This request identifies the user by the phone number from LoginUtils; the
                    // openid read above is used only by the nickname branch.
                    resource.hxguserInfo(requestBody.parts.get(0), LoginUtils.userPhone)
                        .collectLatest {
                            TalkViewModelUpdateImgResponseImg(task).run(it)
                        }
                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("系统繁忙,请稍后再试！${e.message}")
                    e.printStackTrace()
                }
            } else {
                GlobalViewModel.setLoading(false)
                ToastUtils.showLong("系统繁忙,请稍后再试！")
            }
        } ?: kotlin.run {//修改昵称和真实姓名
            // As in the path-based variant, an empty name is rejected before any request.
            if (TextUtils.isEmpty(ptName)) {
                GlobalViewModel.setLoading(false)
                ToastUtils.showLong("参数为空,请修改后重试！")
            } else {
                resource.userInfo1(openid!!, App.appDetailInfo.appNicknameType, ptName)
                    .collectLatest {
                        TalkViewModelUpdateImgResponse(task).run(it)
                    }
            }
        }
    } catch (e: Exception) {
        // Catches anything that escapes the branches, such as openid!! or the save step, then
        // shows the message as a toast and logs it.
        GlobalViewModel.setLoading(false)
        ToastUtils.showLong("出错啦！${e.message}")
        LogUtils.e("aasdadaf", "---*createUser*------" + e.stackTrace)
    }
}
