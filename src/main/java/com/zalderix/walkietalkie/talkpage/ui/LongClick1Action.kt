/*
 * No-argument callback object whose invocation does nothing.
 */
package com.zalderix.walkietalkie.talkpage.ui

object LongClick1Action:()->Unit
    {
        override fun invoke() {

        }
    }
