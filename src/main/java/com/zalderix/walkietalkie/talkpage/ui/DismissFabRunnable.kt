/*
 * Runnable that dismisses the EasyFloat app float tagged "FAB".
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.lzf.easyfloat.EasyFloat

object DismissFabRunnable:Runnable
    {
        override fun run() {
            EasyFloat.dismissAppFloat("FAB")
        }
    }
