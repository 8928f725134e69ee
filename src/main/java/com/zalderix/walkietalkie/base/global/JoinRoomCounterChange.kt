/*
 * Builds the join-room input counter label from two lengths.
 */
package com.zalderix.walkietalkie.base.global

import com.mylhyl.circledialog.view.listener.OnInputCounterChangeListener

object JoinRoomCounterChange : OnInputCounterChangeListener {

    /**
     * For len 20 and len2 5 this returns "15/20".
     */
    override fun onCounterChange(len: Int, len2: Int): String = "" + (len - len2) + "/" + len

}
