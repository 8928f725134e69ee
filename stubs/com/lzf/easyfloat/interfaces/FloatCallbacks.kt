/* Stand-in for EasyFloat's FloatCallbacks (com.github.princekin-f:EasyFloat, not served by Maven Central): only what this app calls. */
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

/** The callbacks of one float, set through the Builder DSL. */
class FloatCallbacks {

    class Builder {

        /** Called once the float is created (or failed to be): success, a message, its view. */
        var createResultAction: ((isCreated: Boolean, msg: String?, view: View?) -> Unit)? = null
            private set

        /** Called for every touch event on the float's view. */
        var touchEventAction: ((view: View, event: MotionEvent) -> Unit)? = null
            private set

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResultAction = action
        }

        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) {
            touchEventAction = action
        }
    }
}
