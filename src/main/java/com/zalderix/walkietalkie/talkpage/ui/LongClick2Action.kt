/*
 * Another no-argument callback object whose invocation does nothing.
 */
package com.zalderix.walkietalkie.talkpage.ui

object LongClick2Action:()->Unit
    {
        override fun invoke() {

        }
    }
