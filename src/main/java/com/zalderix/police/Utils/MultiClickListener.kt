/*
 * Fires onClickValid only when the last hits.size clicks all land within duration milliseconds.
 * Each click time slides into a fixed array, and the array is zeroed after a trigger so the next
 * one needs a full new run.
 */
package com.zalderix.police.Utils

import android.os.SystemClock
import android.view.View

abstract class MultiClickListener :
    View.OnClickListener {
    //多次点击时间间隔
    private var duration: Long = 2000
    //点击事件的数量
    private var count = 7
    //多次点击的事件
    private var hits = LongArray(count)

    constructor()

    constructor(count: Int, duration: Long) {
        this.count = count
        this.duration = duration
        if (count > 0) hits = LongArray(count)
    }

    override fun onClick(v: View?) {
        System.arraycopy(hits, 1, hits, 0, hits.size - 1)
        hits[hits.size - 1] = SystemClock.uptimeMillis()
        // With the defaults, the seventh tap fires only if the oldest stored tap is at most 2000
        // ms old.
        if (hits[0] >= SystemClock.uptimeMillis() - duration) {
            onClickValid(v)
            for (i in hits.indices) hits[i] = 0
        }
    }

    /**
     * 有效点击触发的事件
     *
     * @param v 当前view
     */
    abstract fun onClickValid(v: View?)
}
