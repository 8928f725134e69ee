/*
 * Builds an entrance animation for an item that fades a view in while shrinking it from 130% to
 * its normal size over 350 ms.
 */
package com.zalderix.walkietalkie.base.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/*** 自定义动画 */
object CustomAnimation : ItemAnimator {
    override fun animator(view: View): Animator {
        // 透明度动画
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        //  Y轴缩放动画
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f)
        // X轴缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f)
        // With decelerating scale, the shrink slows as it nears 1x, while the fade keeps its
        // default interpolator.
        scaleYAnimator.interpolator = DecelerateInterpolator()
        scaleXAnimator.interpolator = DecelerateInterpolator()

        // 组合动画
        val scaleAnimator = AnimatorSet()
        // 设置动画执行时间
        scaleAnimator.setDuration(350)
        // 三个动画同时播放
        scaleAnimator.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator)
        // The set is returned unstarted, so the caller must start it.
        return scaleAnimator
    }
}
