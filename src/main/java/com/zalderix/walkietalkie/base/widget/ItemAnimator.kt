package com.zalderix.walkietalkie.base.widget

import android.animation.Animator
import android.view.View

/*** Item 动画接口 */
interface ItemAnimator {
    /*** 添加动画的方法 */
    fun animator(view: View): Animator
}
