package com.zalderix.walkietalkie.base.ktx

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single

/**
 * @Description: 用于防止按钮频繁点击
 * @param listener 点击事件的回调，返回当前的View对象
 *
 **/
fun View.click(listener: ((v: View) -> Unit)) {
    // 记录上一次点击事件的时间
    var lastClickTime = 0L
    // 注册新的点击事件监听器
    setOnClickListener {
        // 获取当前时间戳
        val currentTimeMillis = System.currentTimeMillis()
        // 如果当前时间与上一次点击事件的时间差大于1秒
        if (currentTimeMillis - lastClickTime > 1000) {
            // 更新上一次点击事件的时间
            lastClickTime = currentTimeMillis
            // 调用传入的监听器回调
            listener(this)
        } else GlobalFun.Toast("点击过快")
    }
}


/**
 * @Description: 加载网络图片
 * @param activity 用于加载图片的 FragmentActivity
 * @param imageUrl 要加载的图片的URL地址
 * @param placeholderResId 图片加载时的占位图资源ID，默认为 R.mipmap.my_defalut_tx
 *
 **/
fun ImageView.loadWithGlide(
    activity: FragmentActivity,
    imageUrl: String?,
    placeholderResId: Int = R.mipmap.my_defalut_tx
) {
    // The request follows the activity's lifecycle. A 10%-size thumbnail shows first, and only the
    // decoded, transformed result is cached on disk.
    Glide.with(activity)
        .load(imageUrl)
        .thumbnail(0.10f)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(placeholderResId)
        .into(this)
}

/**
 * Flow扩展函数，取出原 Flow 的唯一结果并在新的 Flow 中发射。
 *
 * @return Flow<T>：包含该结果的 Flow 对象，通过 [flowOn] 运行在 IO 调度器上。
 *
 **/
suspend fun <T> Flow<T>.executeRequest(): Flow<T> = flow {
    // single() throws if the source emits no value or more than one. flowOn moves the source's
    // collection onto the IO dispatcher.
    emit(this@executeRequest.single())
}.flowOn(Dispatchers.IO)
