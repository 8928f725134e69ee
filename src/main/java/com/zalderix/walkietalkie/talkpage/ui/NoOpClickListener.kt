/*
 * Shared View.OnClickListener singleton; onClick accepts a null view and ignores it.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View

/**
 * 不做任何处理的点击监听。
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
