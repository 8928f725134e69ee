/*
 * Run on the UI thread by HxgSignObserver when reading the sign state throws; shows a short toast
 * and resets hxgsign to the blue sign-in look.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.R

class HxgSignErrorRunnable(private val observer: HxgSignObserver) : Runnable {
    override fun run() {
        ToastUtils.showShort("签到信息获取异常")
        observer.activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_blue)
        observer.activity.hxgsign.text = "签到"
    }
}
