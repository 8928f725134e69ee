/*
 * Animator update listener that sets the held layout params' width to each animated Int and
 * reassigns them to the LinearLayout, so the new width applies every frame.
 */
package com.zalderix.walkietalkie.base.global

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout

internal class ExpandWidthListener(
    private val layoutParams: ViewGroup.LayoutParams,
    private val layout: LinearLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val w = animation.animatedValue as Int
        layoutParams.width = w
        layout.layoutParams = layoutParams
    }
}
