/*
 * Animator update listener that reads the LinearLayout's current params every frame, sets their
 * width to the animated Int and reassigns them to apply it.
 */
package com.zalderix.walkietalkie.base.global

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout

internal class WidthFromLayoutListener(
    private val layout: LinearLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val arg = animator.animatedValue as Int
        val lp: ViewGroup.LayoutParams = layout.layoutParams
        lp.width = arg
        layout.layoutParams = lp
    }
}
